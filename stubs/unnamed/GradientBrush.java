// Stand-in for Jetpack Compose UI's linear gradient Brush, written for this program under the name
// MultiTaskFunction uses: its colour stops and the vertical span from startY to endY.
package unnamed;

public final class GradientBrush extends rv {
    public final ColorStop[] stops;
    public final float startY;
    public final float endY;

    public GradientBrush(ColorStop[] stops, float startY, float endY) {
        this.stops = stops;
        this.startY = startY;
        this.endY = endY;
    }
}
