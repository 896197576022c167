// Stand-in for androidx.exifinterface's ExifInterface, written for this program: reads the tags
// through the platform's android.media.ExifInterface.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public final class ExifReader {
    public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    final android.media.ExifInterface exif;

    public ExifReader(InputStream stream) throws IOException {
        exif = new android.media.ExifInterface(stream);
    }

    /** The tag's value, or null when the image does not have it. */
    public ExifAttribute getAttribute(String tag) {
        String value = exif.getAttribute(tag);
        return value == null ? null : new ExifAttribute(value);
    }
}
