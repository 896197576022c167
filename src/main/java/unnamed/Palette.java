package unnamed;

/** One surface colour of the theme (ARGB in a long); the theme's palettes list holds its GradientStops. */
public class Palette {
    public final long color;

    public Palette(long color) {
        this.color = color;
    }
}
