// Stand-in, written for this program, for the Compose library class that R8 named cq1 in this build: the graphics precondition helper (throwIllegalArgumentException).
package unnamed;

public final class cq1 {
    private cq1() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
