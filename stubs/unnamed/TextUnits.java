// Stand-in for Jetpack Compose's UI, written for this program: TextUnit packing. A TextUnit is a long:
// the unit type in bits 32..39 (1 = sp, 2 = em) and the float value in the low 32 bits.
package unnamed;

public final class TextUnits {
    public static final long UNSPECIFIED = 0L;

    private TextUnits() {
    }

    public static long pack(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static long sp(int value) {
        return pack(1L << 32, value);
    }

    public static long sp(float value) {
        return pack(1L << 32, value);
    }

    /** The unit type bits (1L << 32 sp, 2L << 32 em). */
    public static long typeOf(long unit) {
        return unit & 0xFF00000000L;
    }

    public static float valueOf(long unit) {
        return Float.intBitsToFloat((int) unit);
    }
}
