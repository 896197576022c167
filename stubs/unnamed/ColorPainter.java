// Stand-in for Jetpack Compose UI's DrawScope under the name most callers use, written for this
// program; CanvasDrawer extends it. The stand-in runtime ignores draw modifiers, so nothing draws.
package unnamed;

public class ColorPainter {
    /** The packed size: width as float bits in the high 32 bits, height in the low 32 bits. */
    public long size;
    public rx1 layoutDirection = rx1.Ltr;
    /** Pixels per dp (the stand-in's font scale is 1). */
    public float density = 1.0F;
    private final DrawState drawContext = new DrawState();

    public long getSize() {
        return size;
    }

    public long size() {
        return size;
    }

    public rx1 getLayoutDirection() {
        return layoutDirection;
    }

    public DrawState drawContext() {
        return drawContext;
    }

    /** Density.toSp: a size in pixels as a font size in sp (a packed TextUnit). */
    public long toFontSize(float px) {
        return TextUnits.sp(px / density);
    }

    /** drawCircle(color, radius, center, style) with Kotlin's default-argument mask. */
    public static void drawCircle(ColorPainter scope, long color, float radius, long center, Object style, int mask) {
    }

    /** drawImage(image, srcOffset, dstOffset, dstSize, alpha, style, ...) with Kotlin's default-argument mask. */
    public static void drawImage(ColorPainter scope, BitmapImage image, long srcOffset, long dstOffset, long dstSize, float alpha, Object style, int blendMode, int mask) {
    }

    /** drawRect(brush, topLeft, size, alpha, style) with Kotlin's default-argument mask. */
    public static void drawRect(ColorPainter scope, GradientBrush brush, long topLeft, long size, float alpha, Object style, int mask) {
    }
}
