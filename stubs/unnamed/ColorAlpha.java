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

    /** Color's equals on the packed values (two colours are equal when their bits are). */
    public static boolean equalsValue(long a, long b) {
        return a == b;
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

    /** The scrim (backdrop) colour: opaque black, packed. */
    public static final long scrim = 0xFF000000L << 32;

    /** Color.Unspecified (colour space bits set, so LayoutNode reads it as no colour). */
    public static final long unspecified = 16L;

    /** Color.Transparent, packed (all bits clear). */
    public static final long transparent = 0L;

    /** Color.Unspecified as the clipboard reader names it. */
    public static final long UNSPECIFIED = unspecified;

    /** The colour space id of sRGB, which packed colours carry in their low bits. */
    public static final int STABLE = 0;
}
