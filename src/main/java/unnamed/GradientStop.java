package unnamed;

/** One stop of the theme's background gradient: an ARGB colour (in a long) at an offset from 0 to 1. */
public final class GradientStop {
    public final long color;
    public final float offset;

    public GradientStop(long color, float offset) {
        this.color = color;
        this.offset = offset;
    }
}
