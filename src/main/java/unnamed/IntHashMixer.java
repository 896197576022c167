package unnamed;

/**
 * Step of the hashCode of the program's value classes for an int field: adds the value to the
 * running hash and multiplies by the factor (31).
 */
public final class IntHashMixer {
    public static int mixInt(int value, int acc, int factor) {
        return (acc + value) * factor;
    }

    public static int mix(int value, int acc, int factor) {
        return (acc + value) * factor;
    }

    public static int combine(int value, int acc, int factor) {
        return (acc + value) * factor;
    }

    // String concatenation of three parts, outlined by R8.
    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    // A StringBuilder started with five parts, outlined by R8; the caller appends the rest.
    public static StringBuilder concatParts(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    // The end of DrawScope.withTransform: the canvas restore and the saved size put back.
    public static void restoreState(DrawState drawContext, long size) {
        drawContext.transform().p();
        drawContext.size = size;
    }

    // Log.w(tag, message + value), outlined by R8.
    public static void formatLog(String message, String tag, int value) {
        android.util.Log.w(tag, message + value);
    }

    // Linear interpolation, outlined by R8: base + (to - from) * fraction; callers pass from as base.
    public static float lerp(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
