// Stand-in, written for this program, for the kotlinx-serialization-json class that R8 named ju1 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: JsonConfiguration (the ten settings the copy reads; f is the pretty-print indent).
package unnamed;

public final class ju1 {
    public final boolean a, b, c, d, e;
    public final String f;
    public final boolean g, h, i, j;

    public ju1(boolean a, boolean b, boolean c, boolean d, boolean e, String f, boolean g, boolean h, boolean i, boolean j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
