package unnamed;

import kotlin.math.MathKt;

/** Helpers of the Kotlin standard library that R8 gathered here, under the names the code calls. */
public final class Logger {
    /** Rounds half up to the nearest int; NaN throws. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** Kotlin's error(): throws IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
