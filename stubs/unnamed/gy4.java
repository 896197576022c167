// Stand-in, written for this program, for the Compose UI class that R8 named gy4 in this build; only library code copied into SongMapper, which the program never reaches, uses it: TextRange companion (c a constant the callers read and drop)
package unnamed;

public final class gy4 {
    public static int c;
    /** A TextRange: start in the high 32 bits, end in the low 32 (x72.c packs it). */
    public long a;

    public gy4(long packed) {
        this.a = packed;
    }

    private gy4() {
    }
}
