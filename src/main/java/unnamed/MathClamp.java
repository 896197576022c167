package unnamed;

import kotlin.ranges.RangesKt;

/** coerceIn of the Kotlin standard library, under the name the code calls: min if below, max if above. */
public final class MathClamp {
    public static double clamp(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long clamp(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
