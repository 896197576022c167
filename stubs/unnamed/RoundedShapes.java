// Stand-in for Compose's RoundedCornerShape(dp).
package unnamed;

/**
 * Returns a non-circle Shape with the given corner radius, through ShapeFactory.roundedCorner.
 */
public final class RoundedShapes {
    private RoundedShapes() {
    }

    public static Shape rounded(float radius) {
        return ShapeFactory.roundedCorner(radius);
    }
}
