// Stand-in for Jetpack Compose's foundation, written for this program: RoundedCornerShape(dp), under the name some callers use.
package unnamed;

public final class CornerShapes {
    private CornerShapes() {
    }

    public static Shape rounded(float radius) {
        return ShapeFactory.roundedCorner(radius);
    }
}
