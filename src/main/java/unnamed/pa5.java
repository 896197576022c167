package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Vorbis-comment part of the embedded-lyrics reader (MediaUtils2.readMediaTitle), for FLAC
 * VORBIS_COMMENT blocks and Ogg comment packets.
 */
public final class pa5 {
    private pa5() {
    }

    /**
     * The value of the first LYRICS or UNSYNCEDLYRICS comment in a comment block (vendor string,
     * then the count and the length-prefixed NAME=value entries, all little-endian), or null.
     */
    public static String a(byte[] block) {
        if (block.length < 4) {
            return null;
        }
        long pos = 4L + (BinaryHelpers.readLittleEndianInt(0, block) & 0xffffffffL);
        if (pos + 4 > block.length) {
            return null;
        }
        long count = BinaryHelpers.readLittleEndianInt((int) pos, block) & 0xffffffffL;
        pos += 4;
        for (long i = 0; i < count && pos + 4 <= block.length; i++) {
            long length = BinaryHelpers.readLittleEndianInt((int) pos, block) & 0xffffffffL;
            pos += 4;
            if (pos + length > block.length) {
                return null;
            }
            String entry = new String(block, (int) pos, (int) length, StandardCharsets.UTF_8);
            pos += length;
            int equals = entry.indexOf('=');
            if (equals > 0) {
                String name = entry.substring(0, equals).toUpperCase(Locale.ROOT);
                String value = entry.substring(equals + 1);
                if ((name.equals("LYRICS") || name.equals("UNSYNCEDLYRICS")) && !value.trim().isEmpty()) {
                    return value;
                }
            }
        }
        return null;
    }
}
