/*
 * Holds a ListenerState that getCallback exposes as a Function1. dispatch invokes it with this
 * holder, and does nothing while state is null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ListenerHolder {
   public ListenerState state;

   public Function1 getCallback() {
      return this.state;
   }

   public final void dispatch() {
      Function1 callback = this.getCallback();
      if (callback != null) {
         callback.invoke(this);
      }

   }

   public void setState(ListenerState state) {
      this.state = state;
   }

   public abstract void handle(ColorPainter painter);
}
