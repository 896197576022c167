// Stand-in for Kotlin's Float.coerceIn under the name the copied slider code calls.
package unnamed;

public final class MathSupport {
    private MathSupport() {
    }

    public static float clamp(float value, float minimum, float maximum) {
        return x22.d(value, minimum, maximum);
    }
}
