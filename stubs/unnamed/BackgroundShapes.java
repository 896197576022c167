// Stand-in for Jetpack Compose's UI, written for this program: RectangleShape, under the name some callers use.
package unnamed;

public final class BackgroundShapes {
    public static final Shape RECTANGLE = ShadowDefaults.RECTANGLE;

    private BackgroundShapes() {
    }
}
