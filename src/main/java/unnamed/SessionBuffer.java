package unnamed;

import java.util.ArrayList;

/**
 * Starts with every SessionState slot null and an empty item list.
 */
public final class SessionBuffer {
   public SessionState state;
   public ArrayList items;
   public SessionBuffer() {
      SessionState initial = new SessionState();
      initial.first = null;
      initial.second = null;
      initial.third = null;
      initial.fourth = null;
      initial.fifth = null;
      initial.sixth = null;
      this.state = initial;
      this.items = new ArrayList();
   }
}
