// Stand-in for Jetpack Compose UI's Brush.verticalGradient, written for this program under the name
// MultiTaskFunction uses.
package unnamed;

public final class Gradients {
    private Gradients() {
    }

    /** verticalGradient(colorStops, startY, endY) with Kotlin's default-argument mask (tile mode Clamp). */
    public static GradientBrush vertical(ColorStop[] stops, float startY, float endY, int mask) {
        return new GradientBrush(stops, startY, endY);
    }
}
