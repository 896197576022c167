// Stand-in, written for this program, for the Compose UI text class that R8 named by4 in this build: TextLinkStyles, the span styles of a link when shown, focused, hovered and pressed.
package unnamed;

public final class by4 {
    public final jm4 a;
    public final jm4 b;
    public final jm4 c;
    public final jm4 d;

    public by4(jm4 style, jm4 focusedStyle, jm4 hoveredStyle, jm4 pressedStyle) {
        this.a = style;
        this.b = focusedStyle;
        this.c = hoveredStyle;
        this.d = pressedStyle;
    }
}
