// Stand-in for androidx.media3's MimeTypes checks, under the name some callers use; it asks the real
// media3 MimeTypes class.
package unnamed;

import androidx.media3.common.MimeTypes;

public final class MimeKinds {
    private MimeKinds() {
    }

    public static boolean isVideo(String mimeType) {
        return MimeTypes.isVideo(mimeType);
    }

    public static boolean isAudio(String mimeType) {
        return MimeTypes.isAudio(mimeType);
    }

    public static boolean isImage(String mimeType) {
        return MimeTypes.isImage(mimeType);
    }
}
