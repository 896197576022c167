// Stand-in, written for this program, for the Compose UI class that R8 named ss in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: BiasAlignment.Horizontal (ss(-1) start, ss(1) end).
package unnamed;

public final class ss {
    public final float bias;

    public ss(float bias) {
        this.bias = bias;
    }
}
