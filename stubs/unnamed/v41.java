// Stand-in, written for this program, for the Compose runtime class that R8 named v41 in this build; only library code copied into SongMapper, which the program never reaches, uses it: a snapshot mutation policy
package unnamed;

public final class v41 {
    public static final Object t = new Object();

    private v41() {
    }
}
