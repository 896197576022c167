package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.SetsKt;

/** Reads a Vorbis comment block (as in FLAC and Ogg Vorbis): vendor, then NAME=value entries. */
public final class VorbisTags {
    /** The names that are kept, in upper case. */
    public static final Set fieldNames = SetsKt.setOf(new String[]{"TITLE", "ARTIST", "ALBUM", "GENRE", "TRACKNUMBER", "DATE"});

    /** Packet type 3 followed by "vorbis": the header of an Ogg Vorbis comment packet. */
    public static final byte[] COMMENT_HEADER = {3, 'v', 'o', 'r', 'b', 'i', 's'};

    /** Hands each entry whose name is in fieldNames to collector; a truncated block ends the walk. */
    public static void parse(byte[] block, TagCollector collector) {
        if (block.length < 4) {
            return;
        }
        long pos = 4L + (BinaryHelpers.readLittleEndianInt(0, block) & 0xffffffffL);
        if (pos + 4 > block.length) {
            return;
        }
        long count = BinaryHelpers.readLittleEndianInt((int) pos, block) & 0xffffffffL;
        pos += 4;
        for (long i = 0; i < count && pos + 4 <= block.length; i++) {
            long length = BinaryHelpers.readLittleEndianInt((int) pos, block) & 0xffffffffL;
            pos += 4;
            if (pos + length > block.length) {
                return;
            }
            String entry = new String(block, (int) pos, (int) length, StandardCharsets.UTF_8);
            pos += length;
            int equals = entry.indexOf('=');
            if (equals > 0) {
                String name = entry.substring(0, equals).toUpperCase(Locale.ROOT);
                if (fieldNames.contains(name)) {
                    collector.invoke(name, entry.substring(equals + 1));
                }
            }
        }
    }
}
