package unnamed;

import kotlin.math.MathKt;

/** Helpers of the Kotlin standard library that R8 gathered here, under the names the code calls. */
public final class Logger {
    /** Rounds half up to the nearest int; NaN throws. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** media3's Log.w: a warning in the Android log. */
    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    /** media3's Log.w with the throwable that caused the warning. */
    public static void warn(String tag, String message, Throwable error) {
        android.util.Log.w(tag, message, error);
    }

    /** media3's Log.i: an informational line in the Android log. */
    public static void info(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    /** Kotlin's error(): throws IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
