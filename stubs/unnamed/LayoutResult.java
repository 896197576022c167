// Stand-in for Compose UI's TextLayoutResult, written for this program: a fixed-advance layout of
// the input text (every character charWidth wide, every line lineHeight high).
package unnamed;

public class LayoutResult {
    public final LayoutInput layoutInput;
    public final TextLayoutPainter paragraphs;
    /** The packed IntSize: width in the high 32 bits, height in the low 32 bits. */
    public final long size;
    final float charWidth;
    final float lineHeight;
    final boolean overflowed;

    public LayoutResult(LayoutInput layoutInput, long size, float charWidth, float lineHeight, boolean overflowed) {
        this.layoutInput = layoutInput;
        this.paragraphs = new TextLayoutPainter(layoutInput.text.value);
        this.size = size;
        this.charWidth = charWidth;
        this.lineHeight = lineHeight;
        this.overflowed = overflowed;
    }

    /** hasVisualOverflow: the text needs more room than the size gives it. */
    public boolean hasContent() {
        return overflowed;
    }

    public BoundsRect boundingBox(int offset) {
        float left = column(offset) * charWidth;
        float top = paragraphs.lineForOffset(offset) * lineHeight;
        return new BoundsRect(left, top, left + charWidth, top + lineHeight);
    }

    public BoundsRect cursorRect(int offset) {
        float left = column(offset) * charWidth;
        float top = paragraphs.lineForOffset(offset) * lineHeight;
        return new BoundsRect(left, top, left, top + lineHeight);
    }

    private int column(int offset) {
        String text = layoutInput.text.value;
        int start = text.lastIndexOf('\n', offset - 1) + 1;
        return offset - start;
    }
}
