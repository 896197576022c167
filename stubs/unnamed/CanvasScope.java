// Stand-in for Jetpack Compose UI's DrawScope as AppUtils's copied drawing helpers name it,
// written for this program; draws nothing (see ColorPainter).
package unnamed;

public class CanvasScope extends ColorPainter {
    /** drawCircle(color, radius, center, style) with Kotlin's default-argument mask. */
    public static void drawOval(CanvasScope scope, long color, float radius, long center, Object style, int mask) {
    }
}
