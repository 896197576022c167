package unnamed;

/** One stop of the theme's background gradient: an ARGB colour (in a long) at an offset from 0 to 1. */
public final class GradientStop extends Palette {
    public final float offset;

    public GradientStop(long color, float offset) {
        super(color);
        this.offset = offset;
    }
}
