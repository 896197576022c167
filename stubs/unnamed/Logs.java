// Stand-in for media3's Log and Kotlin's roundToInt as the copied code names them, written for this program; only what CommonUtils calls.
package unnamed;

public final class Logs {
    private Logs() {
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }

    public static void warn(String tag, String message) {
        androidx.media3.common.util.Log.w(tag, message);
    }
}
