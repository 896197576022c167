// Stand-in for Compose UI's TextForegroundStyle, written for this program: a solid colour.
package unnamed;

public class ForegroundStyle {
    public final long color;

    public ForegroundStyle(long color) {
        this.color = color;
    }

    /** The alpha of the packed colour (its top byte, for an sRGB colour), 0 to 1. */
    public float alpha() {
        return ((color >>> 56) & 0xFF) / 255.0F;
    }
}
