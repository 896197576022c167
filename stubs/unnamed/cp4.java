// Stand-in, written for this program, for the Kotlin stdlib class that R8 named cp4 in this build; only library code copied into SongMapper, which the program never reaches, uses it: a text helper of library debug output (copied into SongMapper); the stand-in returns the text unchanged
package unnamed;

public final class cp4 {
    private cp4() {
    }

    public static String H(String text) {
        return text;
    }
}
