/*
 * Provides six shared ShapeTokens constants, each created once in the static initializer. Each
 * constant is preceded by building a BufferSpec, sized 128 for the two small corners and 256 for
 * the other four.
 */
package unnamed;

public final class ShapeTokens implements CornerStyle {
    public static final ShapeTokens CORNER_EXTRA;
    public static final ShapeTokens CORNER_FULL;
    public static final ShapeTokens CORNER_LARGE;
    public static final ShapeTokens CORNER_MEDIUM;
    public static final ShapeTokens CORNER_SMALL;
    public static final ShapeTokens CORNER_SMALL_ALT;

    static {
        new BufferSpec(128, 0);
        CORNER_SMALL = new ShapeTokens();
        new BufferSpec(128, 0);
        CORNER_SMALL_ALT = new ShapeTokens();
        new BufferSpec(256);
        CORNER_MEDIUM = new ShapeTokens();
        new BufferSpec(256);
        CORNER_LARGE = new ShapeTokens();
        new BufferSpec(256);
        CORNER_EXTRA = new ShapeTokens();
        new BufferSpec(256);
        CORNER_FULL = new ShapeTokens();
    }

}
