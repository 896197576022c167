// Stand-in for Jetpack Compose's UI, written for this program: Alignment (2D) for a Box, a pair
// of biases from -1 (start, top) to 1 (end, bottom), which become View gravities (LayoutNode).
package unnamed;

public final class BoxAlignment implements ColumnAlignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BoxAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
