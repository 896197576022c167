// Stand-in for Compose UI's Alignment.Vertical, written for this program, under the name some
// callers declare it by (a bias from -1 top to 1 bottom).
package unnamed;

public final class VerticalAlign {
    public final float bias;

    public VerticalAlign(float bias) {
        this.bias = bias;
    }
}
