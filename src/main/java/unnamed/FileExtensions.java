/*
 * Fixed sets of lowercase file extensions, one for lyric files and one for images, built once when
 * the class loads.
 */
package unnamed;

import java.util.Set;

public abstract class FileExtensions {
   public static final Set LYRIC_EXTENSIONS;
   public static final Set IMAGE_EXTENSIONS;

   static {
      String[] extensions = new String[]{"lrc", "ttml"};
      LYRIC_EXTENSIONS = ByteUtil.setOf(extensions);
      extensions = new String[]{"jpg", "jpeg", "png", "webp", "bmp"};
      IMAGE_EXTENSIONS = ByteUtil.setOf(extensions);
   }
}
