// Stand-in for Compose graphics' AndroidPath: an android.graphics.Path reached through androidPath.
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class DrawPath {
    public final Path androidPath = new Path();

    public void reset() {
        androidPath.reset();
    }

    public void moveTo(float x, float y) {
        androidPath.moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        androidPath.lineTo(x, y);
    }

    /** Adds a rounded rectangle given as a RectF with all corner radii in radii. */
    public static void addRoundRect(DrawPath path, Object roundRect) {
        RoundedOutline.Bounds bounds = (RoundedOutline.Bounds) roundRect;
        path.androidPath.addRoundRect(bounds.rect, bounds.radii, Path.Direction.CCW);
    }
}
