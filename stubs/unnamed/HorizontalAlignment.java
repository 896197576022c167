// Stand-in for Jetpack Compose's UI, written for this program: Alignment.Horizontal (a bias from -1 start to 1 end).
package unnamed;

public final class HorizontalAlignment implements ColumnAlignment {
    public final float bias;

    public HorizontalAlignment(float bias) {
        this.bias = bias;
    }
}
