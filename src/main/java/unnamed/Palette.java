package unnamed;

/** One surface colour of the theme (ARGB in a long). */
public final class Palette {
    public final long color;

    public Palette(long color) {
        this.color = color;
    }
}
