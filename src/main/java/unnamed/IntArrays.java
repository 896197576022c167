package unnamed;

public abstract class IntArrays {
    public static final int[] EMPTY_INTS;

    static {
        new IntListBuffer(0);
        // One shared zero-length array. With no elements there is nothing for a holder to modify.
        EMPTY_INTS = new int[0];
    }
}
