/*
 * Static helpers that read the media URI from an Android MediaDescription and set one on its
 * Builder, each forwarding a single call.
 */
package unnamed;

import android.media.MediaDescription;
import android.net.Uri;

public abstract class MediaDescriptionUris {
   public static Uri getMediaUri(MediaDescription description) {
      return description.getMediaUri();
   }

   public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
      builder.setMediaUri(uri);
   }
}
