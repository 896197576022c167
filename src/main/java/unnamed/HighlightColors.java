package unnamed;

/** Colour helpers under the name the playlist and lyric rows call them by. */
public final class HighlightColors {
    private HighlightColors() {
    }

    /** An ARGB colour as a packed Compose colour. */
    public static long shift(long color) {
        return MediaUtils2.toShiftedLong(color);
    }

    /** Modifier.background(color, shape). */
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return Backgrounds.background(modifier, color, shape);
    }

    /** MultiParagraph.paint onto the canvas, under the name AppUtils.drawTextBlock calls. */
    public static void drawStacked(kq2 layout, pz canvas, rv brush, float alpha, tb4 shadow, lv4 decoration, fx0 drawStyle) {
        MediaUtils2.drawStacked(layout, canvas, brush, alpha, shadow, decoration, drawStyle);
    }
}
