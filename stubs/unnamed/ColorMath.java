// Stand-in for Jetpack Compose's UI, written for this program: Color.copy(alpha) and Color.White on
// packed sRGB colours, under the names some callers use.
package unnamed;

public final class ColorMath {
    public static final long LABEL_COLOR = ColorAlpha.WHITE;

    private ColorMath() {
    }

    public static long withAlpha(long color, float alpha) {
        return ColorAlpha.withAlpha(color, alpha);
    }

    /**
     * shade: red, green and blue scaled by 0.65, fully opaque (the darkening the program gives the
     * artwork's background), under the name MultiTaskFunction uses.
     */
    public static long shade(long color) {
        long r = Math.round(ColorAlpha.red(color) * 0.65f * 255f);
        long g = Math.round(ColorAlpha.green(color) * 0.65f * 255f);
        long b = Math.round(ColorAlpha.blue(color) * 0.65f * 255f);
        return (0xFFL << 56) | (r << 48) | (g << 40) | (b << 32);
    }
}
