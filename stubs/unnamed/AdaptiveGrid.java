// Stand-in for Jetpack Compose's foundation, written for this program: GridCells.Adaptive(minSize),
// with the 132 dp minimum of the library overview's cards. The stand-in lazy grid shows its items
// as one column, so the size is only kept.
package unnamed;

public final class AdaptiveGrid {
    public final float minSize;

    public AdaptiveGrid() {
        this.minSize = 132.0F;
    }
}
