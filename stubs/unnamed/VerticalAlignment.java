// Stand-in for Jetpack Compose's UI, written for this program: Alignment.Vertical (a bias from -1 top to 1 bottom).
package unnamed;

public final class VerticalAlignment implements ColumnAlignment {
    public final float bias;

    public VerticalAlignment(float bias) {
        this.bias = bias;
    }
}
