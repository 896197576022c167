package unnamed;

/**
 * Reads of the screens' boolean states.
 */
public final class MiscUtils {
    public static boolean readBoolean(MutableStateHolder state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /** Logs a warning: message followed by the value, under tag. */
    public static void logWarning(String message, String tag, int value) {
        android.util.Log.w(tag, message + value);
    }

    public static String join3(String a, String b, String c) {
        return a + b + c;
    }

    /** Appends b and c to the builder and returns the whole text. */
    public static String concat3(StringBuilder builder, String b, String c) {
        return builder.append(b).append(c).toString();
    }
}
