package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Byte helpers of the embedded-lyrics reader (MediaUtils2.readMediaTitle), under the names that
 * reader calls them by. They are BinaryHelpers' readers.
 */
public final class t31 {
    private t31() {
    }

    /** Reads up to length bytes at offset; a short file gives a shorter array. */
    public static byte[] l(RandomAccessFile file, long offset, int length) throws IOException {
        return BinaryHelpers.readChunk(file, offset, length);
    }

    /** Whether data starts with the ASCII bytes of prefix. */
    public static boolean n(String prefix, byte[] data) {
        return BinaryHelpers.startsWithBytes(prefix, data);
    }

    /** The 28-bit synchsafe integer at offset. */
    public static int o(int offset, byte[] data) {
        return BinaryHelpers.readSynchsafeInt(offset, data);
    }

    /** The big-endian 32-bit integer at offset. */
    public static int c(int offset, byte[] data) {
        return BinaryHelpers.readBigEndianInt(offset, data);
    }

    /** The index of the ASCII bytes of needle in data, or -1. */
    public static int i(String needle, byte[] data) {
        return BinaryHelpers.indexOfBytes(needle, data);
    }
}
