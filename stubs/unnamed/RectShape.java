// Stand-in for Compose UI's RectangleShape, written for this program.
package unnamed;

public final class RectShape extends Shape {
    public RectShape() {
        super(0f, false);
    }
}
