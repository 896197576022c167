// Stand-in for Compose ui-geometry's Size, written for this program: a value class over one packed
// long, width as float bits in the high 32 bits and height in the low 32 bits.
package unnamed;

public final class PackedSize {
    /** Size.Unspecified: two NaN floats */
    public static final long UNSPECIFIED = 9205357640488583168L;

    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }

    public static boolean isUnspecified(long packed) {
        return packed == UNSPECIFIED;
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }
}
