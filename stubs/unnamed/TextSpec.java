// Stand-in for Compose UI's TextStyle, written for this program: the font size (a packed TextUnit);
// copy keeps what the mask leaves alone.
package unnamed;

public final class TextSpec {
    public final long fontSize;

    public TextSpec(long fontSize) {
        this.fontSize = fontSize;
    }

    /** TextStyle.copy$default(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textAlign, mask): bit 1 of the mask clear means a new font size. */
    public static TextSpec copy(TextSpec style, long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing, long lineHeight, Object textAlign, int mask) {
        return new TextSpec((mask & 2) == 0 ? fontSize : style.fontSize);
    }
}
