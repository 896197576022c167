// Stand-in, written for this program, for the Compose library class that R8 named us in this build: Alignment.Vertical (a bias from -1 top to 1 bottom).
package unnamed;

public final class us {
    public final float bias;

    public us(float bias) {
        this.bias = bias;
    }
}
