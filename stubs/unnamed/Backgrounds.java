// Stand-in for Jetpack Compose's foundation, written for this program: Modifier.background(color, shape)
// and Color(argb). The shape is ignored; the View gets the colour.
package unnamed;

public final class Backgrounds {
    private Backgrounds() {
    }

    public static Modifier background(Modifier modifier, long color, Object shape) {
        return ModifierUtils.background(modifier, color);
    }

    /** Color(0xAARRGGBB): the packed sRGB colour. */
    public static long color(long argb) {
        return argb << 32;
    }
}
