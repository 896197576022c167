package unnamed;

import java.util.Arrays;

/** Byte array helpers. */
public final class ByteUtil {
    /** The bytes from index from up to, not including, index to. */
    public static byte[] copyOfRange(byte[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }
}
