// Stand-in, written for this program, for the Compose library class that R8 named s60 in this build: Color: component accessors, colour space, convert and copy(alpha) on a packed colour (an sRGB colour holds ARGB in the high 32 bits; any other holds three half floats, a 10-bit alpha and a 6-bit space id). This stand-in converts between spaces by carrying the components over unchanged.
package unnamed;

public final class s60 {
    /** Color.Unspecified: the packed colour with every bit clear but the space id of the unspecified space. */
    public static final long g = 16L;
    /** The colour space id bits. */
    public static final int h = 0x3f;
    /** A colour, packed as above. */
    public long a;

    private s60() {
    }

    public s60(long packed) {
        this.a = packed;
    }

    private static boolean srgb(long color) {
        return (color & 0x3fL) == 0L;
    }

    private static float half(int bits) {
        int sign = bits >>> 15 & 1;
        int exponent = bits >>> 10 & 0x1f;
        int mantissa = bits & 0x3ff;
        float value;
        if (exponent == 0) {
            value = mantissa / 1024.0F * (float) Math.pow(2, -14);
        } else if (exponent == 31) {
            value = mantissa == 0 ? Float.POSITIVE_INFINITY : Float.NaN;
        } else {
            value = (1.0F + mantissa / 1024.0F) * (float) Math.pow(2, exponent - 15);
        }
        return sign == 0 ? value : -value;
    }

    /** red */
    public static float g(long color) {
        return srgb(color) ? ((color >>> 48) & 0xff) / 255.0F : half((int) (color >>> 48) & 0xffff);
    }

    /** green */
    public static float f(long color) {
        return srgb(color) ? ((color >>> 40) & 0xff) / 255.0F : half((int) (color >>> 32) & 0xffff);
    }

    /** blue */
    public static float d(long color) {
        return srgb(color) ? ((color >>> 32) & 0xff) / 255.0F : half((int) (color >>> 16) & 0xffff);
    }

    /** alpha */
    public static float c(long color) {
        return srgb(color) ? ((color >>> 56) & 0xff) / 255.0F : ((color >>> 6) & 0x3ff) / 1023.0F;
    }

    /** colorSpace */
    public static d70 e(long color) {
        return f70.byId((int) (color & 0x3fL));
    }

    /** convert(colorSpace) */
    public static long a(long color, d70 colorSpace) {
        if ((color & 0x3fL) == colorSpace.c_2) {
            return color;
        }
        return MediaUtils2.packColorRgba(g(color), f(color), d(color), c(color), colorSpace);
    }

    /** copy(alpha = alpha) */
    public static long b(long color, float alpha) {
        return MediaUtils2.packColorRgba(g(color), f(color), d(color), alpha, e(color));
    }
}
