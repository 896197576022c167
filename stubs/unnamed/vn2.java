// Stand-in, written for this program, for the media3 class that R8 named vn2 in this build; only MediaUtils2's DTS code, which the program never reaches, uses it: MimeTypes, on the real media3 class.
package unnamed;

import androidx.media3.common.MimeTypes;

public final class vn2 {
    private vn2() {
    }

    public static String m(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }
}
