// Stand-in for Compose UI's TextLayoutInput, written for this program: text, style and overflow.
package unnamed;

public class LayoutInput {
    public final BiMarker text;
    public final LabelStyle style;
    /** TextOverflow: 1 clip, 2 ellipsis, 3 visible. */
    public final int overflow;

    public LayoutInput(BiMarker text, LabelStyle style, int overflow) {
        this.text = text;
        this.style = style;
        this.overflow = overflow;
    }
}
