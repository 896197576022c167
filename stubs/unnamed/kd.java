// Stand-in, written for this program, for the Compose graphics class that R8 named kd in this build; only library code copied into SongMapper, which the program never reaches, uses it: Path() and the illegal-state failure
package unnamed;

public final class kd {
    private kd() {
    }

    public static hd a() {
        return new hd();
    }

    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
