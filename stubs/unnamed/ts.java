// Stand-in, written for this program, for the Compose library class that R8 named ts in this build: Alignment.Horizontal (a bias from -1 start to 1 end).
package unnamed;

public final class ts {
    public final float bias;

    public ts(float bias) {
        this.bias = bias;
    }
}
