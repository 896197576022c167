// Stand-in for Kotlin's kotlin.math.roundToInt, written for this program under the name
// MultiTaskFunction uses; it calls the real function.
package unnamed;

public final class MathHelpers {
    private MathHelpers() {
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
