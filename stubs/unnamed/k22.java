// Stand-in, written for this program, for the Compose library class that R8 named k22 in this build: Kotlin ceil(float).toInt().
package unnamed;

public final class k22 {
    private k22() {
    }

    public static int e(float value) {
        return (int) Math.ceil(value);
    }
}
