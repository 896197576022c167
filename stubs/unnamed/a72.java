// Stand-in, written for this program, for the AGSL lighting code class that R8 named a72 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: a light (a position, b colour, c intensity).
package unnamed;

public final class a72 {
    public final z62 a;
    public final long b;
    public final float c;

    public a72(z62 position, long color, float intensity) {
        this.a = position;
        this.b = color;
        this.c = intensity;
    }
}
