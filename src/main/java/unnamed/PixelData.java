package unnamed;

/** A decoded image as ARGB pixels, row by row: width times height entries. */
public final class PixelData {
    public final int width;
    public final int height;
    public final int[] pixels;

    public PixelData(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }
}
