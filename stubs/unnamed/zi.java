// Stand-in, written for this program, for the Compose library class that R8 named zi in this build: Arrangement.Vertical / Horizontal without spacing (Top, Start).
package unnamed;

public final class zi {
    public final float bias;

    public zi(float bias) {
        this.bias = bias;
    }
}
