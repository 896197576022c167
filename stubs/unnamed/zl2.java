// Stand-in, written for this program, for the Kotlin/Compose class that R8 named zl2 in this build; only library code copied into SongMapper, which the program never reaches, uses it: a holder of one value with a kind byte (r the value)
package unnamed;

public class zl2 {
    public final Object r;
    public final byte kind;

    public zl2(Object value, byte kind) {
        this.r = value;
        this.kind = kind;
    }
}
