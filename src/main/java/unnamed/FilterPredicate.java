/*
 * Single-argument test whose meaning is fixed by the mode byte: non-null map entry key, non-null
 * string, a DefaultPreloadManager status check, or an exact freeform-tag match. A value of the
 * wrong type for the mode throws ClassCastException.
 */
package unnamed;

import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import java.util.Map;

public final class FilterPredicate implements km3 {
   public final byte mode;

   public FilterPredicate(byte mode) {
      this.mode = mode;
   }

   public final boolean apply(Object value) {
      boolean matches = false;
      byte mode = this.mode;
      boolean result;
      switch(mode) {
      case 0:
         if(((Map.Entry)value).getKey() != null) {
            matches = true;
         }

         return matches;
      case 1:
         if((String)value != null) {
            matches = true;
         }

         return matches;
      case 2:
         // The decision is delegated entirely to DefaultPreloadManager.l.
         return DefaultPreloadManager.l((DefaultPreloadManager.PreloadStatus)value);
      default:
         matches = false;
         FreeformTag tag = (FreeformTag)value;
         result = matches;
         // Both mean and name must equal these exact, case-sensitive strings; any other tag gives
         // false.
         if(tag.mean.equals("com.apple.iTunes")) {
            result = matches;
            if(tag.name.equals("iTunSMPB")) {
               result = true;
            }
         }

         return result;
      }
   }
}
