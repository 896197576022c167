// Stand-in for the Kotlin standard library's Array.copyInto, written for this program, with the
// arguments in the order AppUtils passes them: destination offset, start, end, source, destination.
package unnamed;

public final class Asymmetric {
    private Asymmetric() {
    }

    public static Object[] copyInto(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    /** copyInto$default: bit 2 of mask defaults the destination offset and bit 4 the start to 0. */
    public static Object[] copyIntoDefault(int destinationOffset, int endIndex, int mask, Object[] source, Object[] destination) {
        return copyInto((mask & 2) != 0 ? 0 : destinationOffset, 0, endIndex, source, destination);
    }
}
