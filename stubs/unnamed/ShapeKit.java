// Stand-in for Compose UI's shapes, written for this program: the rectangle shape and
// Modifier.aspectRatio(1), which Views can't express and is ignored.
package unnamed;

public final class ShapeKit {
    public static final RectShape RECTANGLE = new RectShape();

    private ShapeKit() {
    }

    public static Modifier square(Modifier modifier) {
        return ModifierUtils.ignored(modifier, 1.0f);
    }
}
