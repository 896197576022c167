// Stand-in for Compose UI's Alignment companion, written for this program: the alignments the
// rows and columns name.
package unnamed;

public final class IconResources {
    public static final HorizontalAlign START = new HorizontalAlign(-1f);
    public static final HorizontalAlign CENTER_H = new HorizontalAlign(0f);
    public static final HorizontalAlign END = new HorizontalAlign(1f);
    public static final VerticalAlign TOP = new VerticalAlign(-1f);
    public static final VerticalAlign CENTER_V = new VerticalAlign(0f);
    public static final Alignments.BoxAlignment TOP_START = new Alignments.BoxAlignment(-1f, -1f);

    private IconResources() {
    }

    /** Brush.verticalGradient(colors, startY, endY) with defaults by mask: a brush of the boxed colours. */
    public static m72 gradientOf(java.util.List colors, float startY, float endY, int mask) {
        long[] values = new long[colors.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = ((ColorAlpha) colors.get(i)).value;
        }
        return new m72(values);
    }
}
