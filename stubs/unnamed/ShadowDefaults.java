// Stand-in for Jetpack Compose's UI, written for this program: RectangleShape, the default shape of a background,
// and DefaultShadowColor (opaque black as a packed colour).
package unnamed;

public final class ShadowDefaults {
    public static final Shape RECTANGLE = new Shape(0f, false);
    public static final long COLOR = 0xFF000000L << 32;

    private ShadowDefaults() {
    }
}
