// Stand-in for Compose UI's Alignment companion, written for this program: the alignments the
// rows and columns name.
package unnamed;

public final class IconResources {
    public static final HorizontalAlign START = new HorizontalAlign(-1f);
    public static final HorizontalAlign CENTER_H = new HorizontalAlign(0f);
    public static final HorizontalAlign END = new HorizontalAlign(1f);
    public static final VerticalAlign TOP = new VerticalAlign(-1f);
    public static final VerticalAlign CENTER_V = new VerticalAlign(0f);
    public static final BoxAlignment TOP_START = new BoxAlignment(-1f, -1f);
    /** The named alignments of the main scaffold and the screens beside it. */
    public static final HorizontalAlignment centerHorizontally = new HorizontalAlignment(0f);
    public static final BoxAlignment topStart = TOP_START;
    public static final BoxAlignment centerStart = new BoxAlignment(-1f, 0f);
    public static final BoxAlignment bottomCenter = new BoxAlignment(0f, 1f);
    public static final BoxAlignment center = new BoxAlignment(0f, 0f);
    public static final VerticalAlignment centerVertically = new VerticalAlignment(0f);
    // The alignments of the wrap-content defaults (ModifierDefaults): bounded and unbounded.
    public static final HorizontalAlignment horizontalMin = centerHorizontally;
    public static final HorizontalAlignment horizontalMax = centerHorizontally;
    public static final VerticalAlignment verticalMin = centerVertically;
    public static final VerticalAlignment verticalMax = centerVertically;
    public static final BoxAlignment bothMin = center;
    public static final BoxAlignment bothMax = center;
    /** The genre picker's alignments: its columns centred, a chip's content centred, its badge at the top end. */
    public static final HorizontalAlign columnAlignment = CENTER_H;
    public static final BoxAlignment chipAlignment = center;
    public static final BoxAlignment cornerAlignment = new BoxAlignment(1f, -1f);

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

    /** Alignment.Start, under the name the columns use. */
    public static final HorizontalAlignment start = new HorizontalAlignment(-1f);

    /** Alignment.Top, Alignment.CenterVertically, Alignment.Start and Alignment.Center, under the names the lyrics screen uses. */
    public static final VerticalAlignment rowTop = new VerticalAlignment(-1f);
    public static final VerticalAlignment rowCenter = centerVertically;
    public static final HorizontalAlignment columnStart = start;
    public static final BoxAlignment contentCenter = center;

    /** Alignment.Top under the name the library overview uses. */
    public static final VerticalAlignment top = new VerticalAlignment(-1f);

    /** propagateMinConstraints for a box policy: off. */
    public static final boolean FALLBACK = false;
}
