// Stand-in for Compose UI's Alignment.Horizontal, written for this program, under the name some
// callers declare it by (a bias from -1 start to 1 end).
package unnamed;

public final class HorizontalAlign {
    public final float bias;

    public HorizontalAlign(float bias) {
        this.bias = bias;
    }
}
