// Stand-in, written for this program, for the kotlinx-serialization-json class that R8 named hu1 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: JsonBuilder (e prettyPrint, f the indent, j the serializers module).
package unnamed;

public final class hu1 {
    public boolean a, b, c, d, e;
    public String f;
    public boolean g, h, i, k;
    public Object j;
}
