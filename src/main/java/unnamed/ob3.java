package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Ogg and APE parts of the embedded-lyrics reader (MediaUtils2.readMediaTitle): the Vorbis
 * comment packet header, and the lyrics item of an APEv2 tag.
 */
public final class ob3 {
    /** The comment packet header: type 3 and "vorbis". */
    public static final byte[] i = VorbisTags.COMMENT_HEADER;

    private ob3() {
    }

    /**
     * Reads the APEv2 tag whose 32-byte header or footer ("APETAGEX", version, tag size, item
     * count, flags, all little-endian) starts at offset, and returns the value of its "Lyrics"
     * item (key compared without case), or null.
     */
    public static String N(RandomAccessFile file, long offset) throws IOException {
        byte[] block = BinaryHelpers.readChunk(file, offset, 32);
        if (block.length < 32 || !BinaryHelpers.startsWithBytes("APETAGEX", block)) {
            return null;
        }
        long tagSize = BinaryHelpers.readLittleEndianInt(12, block) & 0xffffffffL;
        long itemCount = BinaryHelpers.readLittleEndianInt(16, block) & 0xffffffffL;
        int flags = BinaryHelpers.readLittleEndianInt(20, block);
        boolean isHeader = (flags & 0x20000000) != 0;
        long itemsStart = isHeader ? offset + 32 : offset + 32 - tagSize;
        long itemsLength = tagSize - 32;
        if (itemsStart < 0 || itemsLength <= 0 || itemsLength > Integer.MAX_VALUE) {
            return null;
        }
        byte[] items = BinaryHelpers.readChunk(file, itemsStart, (int) itemsLength);
        int pos = 0;
        for (long index = 0; index < itemCount && pos + 8 < items.length; index++) {
            long valueSize = BinaryHelpers.readLittleEndianInt(pos, items) & 0xffffffffL;
            int keyStart = pos + 8;
            int keyEnd = keyStart;
            while (keyEnd < items.length && items[keyEnd] != 0) {
                keyEnd++;
            }
            int valueStart = keyEnd + 1;
            if (valueStart + valueSize > items.length) {
                return null;
            }
            String key = new String(items, keyStart, keyEnd - keyStart, StandardCharsets.US_ASCII);
            if (key.equalsIgnoreCase("Lyrics")) {
                String value = new String(items, valueStart, (int) valueSize, StandardCharsets.UTF_8);
                return value.trim().isEmpty() ? null : value;
            }
            pos = valueStart + (int) valueSize;
        }
        return null;
    }
}
