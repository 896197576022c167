// Stand-in for the Compose path an outline is written into (an android.graphics.Path).
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class OutlinePath {
    public final Path androidPath = new Path();

    public static void addRect(OutlinePath path, Object rect) {
        path.androidPath.addRect((RectF) rect, Path.Direction.CCW);
    }

    public void addPath(Object other) {
        androidPath.addPath(other instanceof DrawPath ? ((DrawPath) other).androidPath : ((OutlinePath) other).androidPath);
    }
}
