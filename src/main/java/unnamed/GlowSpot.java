package unnamed;

/**
 * A soft glow drawn over the theme's background: its centre (x, y) and radius as fractions of the
 * screen, and its ARGB colour (in a long).
 */
public final class GlowSpot {
    public final float x;
    public final float y;
    public final float radius;
    public final long color;

    public GlowSpot(float x, float y, float radius, long color) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.color = color;
    }
}
