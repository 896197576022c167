package unnamed;

import java.util.Arrays;

/** Byte array helpers. */
public final class ByteUtil {
    /** The bytes from index from up to, not including, index to. */
    public static byte[] copyOfRange(byte[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }

    /** joinToString with Kotlin's default-argument mask: only the separator is given here. */
    public static String joinToString(int[] values, String separator, Object prefix, int mask) {
        return kotlin.collections.ArraysKt.joinToString(values, separator, "", "", -1, "...", null);
    }

    /** The set of the given elements, in their order (Kotlin's setOf). */
    public static java.util.Set setOf(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    /** Copies src[start, end) into dest at destOffset (Kotlin's copyInto). */
    public static int[] copyRange(int destOffset, int start, int end, int[] src, int[] dest) {
        System.arraycopy(src, start, dest, destOffset, end - start);
        return dest;
    }

    /** copyInto with its default arguments: the mask marks the end index as src's size. */
    public static int[] copyRangeDefaults(int destOffset, int start, int mask, int[] src, int[] dest) {
        return copyRange(destOffset, start, src.length, src, dest);
    }
}
