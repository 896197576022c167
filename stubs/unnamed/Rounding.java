// Stand-in for Kotlin's kotlin.math roundToInt under the name BackgroundTask2 calls.
package unnamed;

public final class Rounding {
    private Rounding() {
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
