// Stand-in for Kotlin's ArraysKt.copyInto$default, written for this program; only what CommonUtils calls.
package unnamed;

public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** copyInto with the defaults of mask 14: the whole source to the start of the destination. */
    public static Object[] copyInto(int destinationOffset, int startIndex, int mask, Object[] source, Object[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, source.length - startIndex);
        return destination;
    }
}
