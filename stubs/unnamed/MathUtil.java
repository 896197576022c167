// Stand-in for Guava's IntMath.log2 (ceiling), written for this program: the ceiling of log2.
package unnamed;

public final class MathUtil {
    private MathUtil() {
    }

    public static int log2Ceil(int value) {
        return 32 - Integer.numberOfLeadingZeros(value - 1);
    }
}
