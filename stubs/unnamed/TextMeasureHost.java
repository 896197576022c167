// Stand-in for Compose UI's TextMeasurer.measure, written for this program: lays the text out with
// a fixed advance (0.6 em wide, 1.2 em high, 14 px em) inside the constraints, without wrapping.
package unnamed;

public final class TextMeasureHost {
    static final float EM = 14.0F;

    private TextMeasureHost() {
    }

    /** measure(text, style, overflow, softWrap, maxLines, constraints, layoutDirection, density) with its mask. */
    public static LayoutResult measure(LabelMeasurer measurer, BiMarker text, LabelStyle style, boolean softWrap, int maxLines, long constraints, rx1 layoutDirection, ColorPainter density, int mask) {
        float charWidth = EM * 0.6F;
        float lineHeight = EM * 1.2F;
        String[] lines = text.value.split("\n", -1);
        int longest = 0;
        for (String line : lines) {
            longest = Math.max(longest, line.length());
        }
        int width = (int) Math.ceil(longest * charWidth);
        int height = (int) Math.ceil(Math.min(lines.length, maxLines) * lineHeight);
        int w = Math.max(ConstraintMath.minWidth(constraints), Math.min(width, ConstraintMath.maxWidth(constraints)));
        int h = Math.max(ConstraintMath.minHeight(constraints), Math.min(height, ConstraintMath.maxHeight(constraints)));
        boolean overflowed = width > w || height > h || lines.length > maxLines;
        return new LayoutResult(new LayoutInput(text, style, 1), (long) w << 32 | (h & 4294967295L), charWidth, lineHeight, overflowed);
    }
}
