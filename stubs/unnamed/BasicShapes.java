// Stand-in for Compose's RectangleShape.
package unnamed;

public final class BasicShapes {
    public static final Shape RECTANGLE = ShadowDefaults.RECTANGLE;
    public static final Shape rectangle = RECTANGLE;

    private BasicShapes() {
    }
}
