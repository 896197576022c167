// Stand-in for Jetpack Compose UI's DrawScope, written for this program. The stand-in runtime
// ignores draw modifiers, so nothing calls one; drawRect records nothing. The size and the draw
// context are ColorPainter's, the name most callers use.
package unnamed;

public class CanvasDrawer extends ColorPainter {
    /** drawRect with Kotlin's default-argument mask. */
    public static void drawRect(CanvasDrawer scope, long color, long topLeft, long size, int mask) {
    }

    /** drawRect(brush) over the given area. */
    public static void drawRect(CanvasDrawer scope, m72 brush, long topLeft, long size) {
    }

    /** drawImage(image) into the given destination offset and size (IntOffset, IntSize). */
    public static void drawImage(CanvasDrawer scope, android.graphics.Bitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize) {
    }
}
