// Stand-in for Jetpack Compose's UI, written for this program: a Shape (corner radius in dp, or a circle).
package unnamed;

public class Shape {
    public final float cornerRadius;
    public final boolean circle;

    public Shape(float cornerRadius, boolean circle) {
        this.cornerRadius = cornerRadius;
        this.circle = circle;
    }
}
