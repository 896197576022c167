// Stand-in for Compose ui-geometry's Offset, written for this program: a value class over one
// packed long, x as float bits in the high 32 bits and y in the low 32 bits.
package unnamed;

public final class PackedOffset {
    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    public static long plus(long a, long b) {
        return (long) Float.floatToRawIntBits(x(a) + x(b)) << 32 | Float.floatToRawIntBits(y(a) + y(b)) & 0xFFFFFFFFL;
    }
}
