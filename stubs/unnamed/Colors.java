// Stand-in for Compose's Color helpers, written for this program, under the name CommonUtils uses.
package unnamed;

public final class Colors {
    public static final long transparent = Graphics.toColor(0L);
    public static final long white = Graphics.toColor(0xFFFFFFFFL);

    private Colors() {
    }

    public static long withAlpha(long color, float alpha) {
        return ColorAlpha.withAlpha(color, alpha);
    }
}
