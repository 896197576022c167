// Stand-in for Kotlin's kotlin.ranges coerceIn under the name BackgroundTask2 calls.
package unnamed;

public final class MathRanges {
    private MathRanges() {
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
