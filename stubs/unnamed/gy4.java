// Stand-in, written for this program, for the Compose UI class that R8 named gy4 in this build; only library code copied into SongMapper, which the program never reaches, uses it: TextRange companion (c a constant the callers read and drop)
package unnamed;

public final class gy4 {
    public static int c;

    private gy4() {
    }
}
