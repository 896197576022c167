// Stand-in, written for this program, for the Compose class that R8 named fv4 in this build; only library code copied into SongMapper, which the program never reaches, uses it: two composition locals
package unnamed;

public final class fv4 {
    public static final ro3 a = new ro3(null);
    public static final ro3 b = new ro3(null);

    private fv4() {
    }
}
