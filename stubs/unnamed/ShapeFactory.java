// Stand-in for Jetpack Compose's foundation, written for this program: RoundedCornerShape and CircleShape.
package unnamed;

public final class ShapeFactory {
    public static final Shape CIRCLE = new Shape(0f, true);

    private ShapeFactory() {
    }

    public static Shape roundedCorner(float radius) {
        return new Shape(radius, false);
    }
}
