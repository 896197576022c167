// Stand-in for Kotlin's kotlin.math.roundToInt, written for this program under the name
// ActivityReportBuilder uses; it calls the real function.
package unnamed;

public final class MathUtils {
    private MathUtils() {
    }

    public static int roundToInt(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
