// Stand-in for Compose UI's TextStyle as the drawn labels build it, written for this program: the
// colour and font size (a packed TextUnit) of its span style; the other arguments are kept unread.
package unnamed;

public class LabelStyle {
    public final SpanAttrs spanStyle;

    /** TextStyle(color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight) with its mask. */
    public LabelStyle(long color, long fontSize, Object fontWeight, long letterSpacing, int textAlign, long lineHeight, int mask) {
        this.spanStyle = new SpanAttrs(new ForegroundStyle(color), fontSize);
    }
}
