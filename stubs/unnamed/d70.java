// Stand-in, written for this program, for the Compose library class that R8 named d70 in this build: ColorSpace: its id, whether it is sRGB, and the per-component bounds.
package unnamed;

public class d70 {
    public final String name;
    public final int c_2;

    public d70(String name, int id) {
        this.name = name;
        this.c_2 = id;
    }

    /** isSrgb */
    public boolean c() {
        return c_2 == 0;
    }

    /** getMaxValue(component) */
    public float a(int component) {
        return 1.0F;
    }

    /** getMinValue(component) */
    public float b(int component) {
        return 0.0F;
    }
}
