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
}
