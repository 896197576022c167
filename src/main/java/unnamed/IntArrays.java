package unnamed;

public abstract class IntArrays {
    public static final int[] EMPTY_INTS;

    static {
        new IntListBuffer(0);
        // One shared zero-length array. With no elements there is nothing for a holder to modify.
        EMPTY_INTS = new int[0];
    }

    /** Copies src[start, end) into dst from destOffset on (Kotlin's IntArray.copyInto). */
    public static int[] copyInto(int destOffset, int start, int end, int[] src, int[] dst) {
        System.arraycopy(src, start, dst, destOffset, end - start);
        return dst;
    }
}
