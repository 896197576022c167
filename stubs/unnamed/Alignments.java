// Stand-in for Jetpack Compose's UI, written for this program: the Alignment constants, under the
// names the callers use. A box alignment is a pair of biases.
package unnamed;

public final class Alignments {
    public static final VerticalAlignment TOP = new VerticalAlignment(-1f);
    public static final VerticalAlignment CENTER_VERTICALLY = new VerticalAlignment(0f);
    public static final VerticalAlignment centerVertically = CENTER_VERTICALLY;
    public static final HorizontalAlignment START = new HorizontalAlignment(-1f);
    public static final HorizontalAlignment start = START;
    public static final BoxAlignment CENTER = new BoxAlignment(0f, 0f);
    public static final BoxAlignment center = CENTER;
    public static final VerticalAlignment ROW_VERTICAL = CENTER_VERTICALLY;
    public static final HorizontalAlignment COLUMN_HORIZONTAL = START;
    public static final BoxAlignment BOX_ALIGNMENT = CENTER;
    public static final BoxAlignment topStart = new BoxAlignment(-1f, -1f);
    public static final BoxAlignment bottomCenter = new BoxAlignment(0f, 1f);
    /** Box's default content alignment (TopStart), under the name the lyric line reads it by. */
    public static final BoxAlignment boxAlignment = topStart;

    private Alignments() {
    }
}
