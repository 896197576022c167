// Stand-in, written for this program, for the Compose library class that R8 named p63 in this build: the Oklab colour space (components kept as given; a and b range over -0.5 to 0.5).
package unnamed;

public final class p63 extends d70 {
    public p63() {
        super("Oklab", 17);
    }

    @Override
    public float a(int component) {
        return component == 0 ? 1.0F : 0.5F;
    }

    @Override
    public float b(int component) {
        return component == 0 ? 0.0F : -0.5F;
    }
}
