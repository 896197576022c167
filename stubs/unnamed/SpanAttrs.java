// Stand-in for Compose UI's SpanStyle, written for this program: foreground, font size, shadow,
// decoration and draw style.
package unnamed;

public class SpanAttrs {
    public final ForegroundStyle foreground;
    public final long fontSize;
    public ShadowStyle shadow;
    public TextDecor decoration;
    public StrokeStyle drawStyle;

    public SpanAttrs(ForegroundStyle foreground, long fontSize) {
        this.foreground = foreground;
        this.fontSize = fontSize;
    }
}
