// Stand-in for Compose's graphics, written for this program, under the name the sleep-timer
// composables call it by: Color(long) and background(color, shape). Same behaviour as Graphics.
package unnamed;

public final class HashHelper {
    private HashHelper() {
    }

    public static long toColor(long value) {
        return Graphics.toColor(value);
    }

    public static Modifier background(Modifier modifier, long color, Object shape) {
        return Graphics.background(modifier, color, shape);
    }
}
