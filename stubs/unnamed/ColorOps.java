// Stand-in for Compose's Color constants and copy(alpha).
package unnamed;

public final class ColorOps {
    public static final long WHITE = 0xFFFFFFFFL << 32;
    public static final long BLACK = 0xFF000000L << 32;

    private ColorOps() {
    }

    public static long withAlpha(long color, float alpha) {
        return ColorAlpha.withAlpha(color, alpha);
    }
}
