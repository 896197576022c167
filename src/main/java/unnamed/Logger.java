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

    /** androidx.core's bundleOf(pairs): a Bundle with the given keys; only string lists, strings and nulls are put. */
    public static android.os.Bundle bundleOf(kotlin.Pair[] pairs) {
        android.os.Bundle bundle = new android.os.Bundle(pairs.length);
        for (kotlin.Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof java.util.ArrayList) {
                bundle.putStringArrayList(key, (java.util.ArrayList<String>) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }

    /** Kotlin's error(): throws IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
