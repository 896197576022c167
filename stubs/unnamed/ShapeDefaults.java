// Stand-in for Compose's RectangleShape, written for this program, under the name CommonUtils uses.
package unnamed;

public final class ShapeDefaults {
    public static final Shape rectangle = BasicShapes.RECTANGLE;

    private ShapeDefaults() {
    }
}
