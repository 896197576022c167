// Stand-in for Compose UI's GroupComponent: a drawable group of PathShapes and GroupShapes.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GroupShape {
    public final List children = new ArrayList();
    public String name;
    public float rotation, scaleX, scaleY, translationX, translationY, pivotX, pivotY;
    public List clipPathData;
    public boolean matrixDirty, clipPathDirty;
    public int invalidations;

    public void invalidate() {
        invalidations++;
    }

    public void insertAt(int index, Object child) {
        children.add(Math.min(index, children.size()), child);
    }
}
