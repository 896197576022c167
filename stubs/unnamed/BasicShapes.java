// Stand-in for Compose's RectangleShape.
package unnamed;

public final class BasicShapes {
    public static final Shape RECTANGLE = ShadowDefaults.RECTANGLE;
    public static final Shape rectangle = RECTANGLE;
    /** RectangleShape, under the name the load-more footer's background uses. */
    public static final Shape SHADOW = RECTANGLE;

    private BasicShapes() {
    }
}
