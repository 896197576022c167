// Stand-in for Jetpack Compose's UI, written for this program: Color helpers on packed sRGB colours
// (ARGB in the high 32 bits, colour space 0 in the low bits).
package unnamed;

public final class ColorAlpha {
    public static final long WHITE = 0xFFFFFFFFL << 32;

    /** A boxed Color, as the callers that keep colours in lists and remembered values use it. */
    public final long value;

    public ColorAlpha(long value) {
        this.value = value;
    }

    /** The red, green and blue of a packed sRGB colour, 0 to 1. */
    public static float red(long color) {
        return ((color >>> 48) & 0xFF) / 255f;
    }

    public static float green(long color) {
        return ((color >>> 40) & 0xFF) / 255f;
    }

    public static float blue(long color) {
        return ((color >>> 32) & 0xFF) / 255f;
    }

    /** The alpha of a packed sRGB colour, 0 to 1. */
    public static float alphaOf(long color) {
        return ((color >>> 56) & 0xFF) / 255f;
    }

    /** Color.copy(alpha = alpha). */
    public static long withAlpha(long color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return (color & 0x00FFFFFFFFFFFFFFL) | ((long) a << 56);
    }
}
