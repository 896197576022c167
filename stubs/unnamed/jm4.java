// Stand-in, written for this program, for the Compose UI text class that R8 named jm4 in this build: SpanStyle, with the parts its saver keeps (colour, font size, weight, letter spacing, background and decoration; colours and sizes packed as Compose packs them).
package unnamed;

import java.util.Objects;

public class jm4 {
    public final long a;
    public final long b;
    public final sa1 c;
    public final long d;
    public final long e;
    public final lv4 f;

    public jm4(long color, long fontSize, sa1 fontWeight, long letterSpacing, long background, lv4 textDecoration) {
        this.a = color;
        this.b = fontSize;
        this.c = fontWeight;
        this.d = letterSpacing;
        this.e = background;
        this.f = textDecoration;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof jm4)) {
            return false;
        }
        jm4 style = (jm4) other;
        return style.a == this.a && style.b == this.b && (style.c == null ? this.c == null : this.c != null && style.c.weight == this.c.weight)
                && style.d == this.d && style.e == this.e && (style.f == null ? this.f == null : this.f != null && style.f.mask == this.f.mask);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.a, this.b, this.c == null ? null : this.c.weight, this.d, this.e, this.f == null ? null : this.f.mask);
    }
}
