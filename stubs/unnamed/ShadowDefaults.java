// Stand-in for Jetpack Compose's UI, written for this program: RectangleShape, the default shape of a background.
package unnamed;

public final class ShadowDefaults {
    public static final Shape RECTANGLE = new Shape(0f, false);

    private ShadowDefaults() {
    }
}
