// Stand-in, written for this program, for the Compose UI class that R8 named eq1 in this build; only library code copied into SongMapper, which the program never reaches, uses it: the illegal-argument failure
package unnamed;

public final class eq1 {
    private eq1() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
