// Stand-in for the Kotlin standard library, written for this program: coerceAtLeast on longs; also
// the packed Offset value that Compose pointer lambdas receive under this name.
package unnamed;

public final class ProgressValue {
    /** As Jetpack Compose's Offset (an inline class): x as float bits high, y low. */
    public final long packed;

    private ProgressValue() {
        this.packed = 0L;
    }

    public ProgressValue(long packed) {
        this.packed = packed;
    }

    public static long clampNonNegative(long value, long minimum) {
        return Math.max(value, minimum);
    }
}
