// Stand-in for Jetpack Compose's graphics, written for this program: the Color(Int) and Color(Long)
// factories, which pack an 0xAARRGGBB value into the sRGB colour word (the ARGB bits in the high half).
package unnamed;

public final class ColorSupport {
    private ColorSupport() {
    }

    /** Color(argb: Int). */
    public static long fromArgb(int argb) {
        return ((long) argb) << 32;
    }

    /** Color(argb: Long): only the low 32 bits count. */
    public static long fromArgbLong(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
