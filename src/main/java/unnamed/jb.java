package unnamed;

/**
 * Members R8 merged under the name jb: y is RectangleShape, the shape of plain backgrounds.
 * (MediaUtils2 also calls the composable jb.b of a settings page, which is not written yet.)
 */
public final class jb {
    public static final Shape y = ShadowDefaults.RECTANGLE;

    private jb() {
    }
}
