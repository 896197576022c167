/*
 * Checks the ID3v2 header, skips an extended header, then steps from frame to frame inside the
 * tag. Each frame whose id starts with 'T' is copied, unsynchronised when the tag or frame flags
 * ask for it, decoded and passed to the collector.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import kotlin.collections.SetsKt;

/** Reads the text frames of an ID3v2 tag at the start of a buffer. */
public final class Id3Parser {
    /** Frames that hold lyrics. */
    public static final Set lyricsFrameIds = SetsKt.setOf(new String[]{"USLT", "ULT"});

    /**
     * Hands every text frame (an id starting with 'T') to collector as (id, text). Versions 2 to 4
     * are read; the walk ends at the tag's end, the buffer's end or the padding.
     */
    public static void parseFrames(byte[] data, TagCollector collector) {
        // A tag header is ten bytes: "ID3", the major version, the revision, the flags and a
        // four-byte synchsafe size.
        if (data.length < 10 || !BinaryHelpers.startsWithBytes("ID3", data)) {
            return;
        }
        int version = data[3] & 255;
        if (version < 2 || version > 4) {
            return;
        }
        int tagFlags = data[5] & 255;
        // The stored size leaves out the ten header bytes, so they are added back. min handles a
        // short buffer: a size of 1000 in a 500-byte buffer gives tagEnd 500.
        int tagEnd = Math.min(BinaryHelpers.readSynchsafeInt(6, data) + 10, data.length);
        int pos = 10;
        if (version >= 3 && (tagFlags & 0x40) != 0 && pos + 4 <= tagEnd) {
            // A version 3 extended-header size leaves out its own four bytes, so 4 is added. In
            // version 4 the size is synchsafe and already includes them.
            int extendedSize = version == 3 ? BinaryHelpers.readBigEndianInt(pos, data) + 4 : BinaryHelpers.readSynchsafeInt(pos, data);
            pos += Math.max(extendedSize, 0);
        }
        // A version 2 frame header is a 3-byte id and a 3-byte size. Versions 3 and 4 use a 4-byte
        // id, a 4-byte size and two flag bytes.
        int idLength = version == 2 ? 3 : 4;
        int headerSize = version == 2 ? 6 : 10;
        while (pos + headerSize <= tagEnd) {
            String id = new String(data, pos, idLength, StandardCharsets.ISO_8859_1);
            // A zero byte in the id means padding or garbage, so the walk ends.
            if (id.charAt(0) == '\0' || id.indexOf('\0') >= 0) {
                return;
            }
            int size;
            if (version == 2) {
                // Example: size bytes 00 01 02 give 258.
                size = (data[pos + 3] & 255) << 16 | (data[pos + 4] & 255) << 8 | data[pos + 5] & 255;
            } else if (version == 3) {
                size = BinaryHelpers.readBigEndianInt(pos + 4, data);
            } else {
                size = BinaryHelpers.readSynchsafeInt(pos + 4, data);
            }
            int start = pos + headerSize;
            // A size that is zero, negative or runs past tagEnd ends the walk, so the parser never
            // reads outside the tag.
            if (size <= 0 || size > tagEnd - start) {
                return;
            }
            // pos moves forward before the type check, so frames that are skipped are still
            // stepped over.
            pos = start + size;
            if (id.charAt(0) != 'T') {
                continue;
            }
            byte[] frame = ByteUtil.copyOfRange(data, start, start + size);
            // The byte just before the data is the frame's second flags byte. In version 4, its
            // bit 0x02 marks frame-level unsynchronisation.
            int frameFlags = version >= 3 ? data[start - 1] & 255 : 0;
            if ((tagFlags & 0x80) != 0 || version == 4 && (frameFlags & 2) != 0) {
                frame = unsynchronize(frame);
            }
            if (frame.length > 1) {
                // Byte 0 gives the text encoding. A frame that holds only that byte is skipped,
                // and empty text is not reported.
                String text = BinaryHelpers.decodeText(1, frame.length, frame[0], frame);
                if (text.length() > 0) {
                    collector.invoke(id, text);
                }
            }
        }
    }

    /** Drops the 0x00 that unsynchronisation put after each 0xFF. */
    public static byte[] unsynchronize(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        for (int i = 0; i < data.length; i++) {
            out.write(data[i]);
            // Example: FF 00 E0 becomes FF E0. A 0xFF at the very end stays as it is.
            if ((data[i] & 255) == 255 && i + 1 < data.length && data[i + 1] == 0) {
                i++;
            }
        }
        return out.toByteArray();
    }
}
