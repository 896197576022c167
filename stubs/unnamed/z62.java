// Stand-in, written for this program, for the AGSL lighting code class that R8 named z62 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: a light position (a, b).
package unnamed;

public final class z62 {
    public final float a;
    public final float b;

    public z62(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
