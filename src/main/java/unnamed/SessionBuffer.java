package unnamed;

import java.util.ArrayList;

/**
 * Starts with every LyricsInfo tag null and an empty line list.
 */
public final class SessionBuffer {
   public LyricsInfo info;
   public ArrayList lines;
   public SessionBuffer() {
      LyricsInfo initial = new LyricsInfo();
      initial.title = null;
      initial.artist = null;
      initial.album = null;
      initial.author = null;
      initial.editor = null;
      initial.version = null;
      this.info = initial;
      this.lines = new ArrayList();
   }
}
