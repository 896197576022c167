// Stand-in for Compose UI's VectorGroup: a transformed, clipped list of child specs.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GroupSpec extends NodeSpec {
    public String name = "";
    public float rotation, scaleX = 1f, scaleY = 1f, translationX, translationY, pivotX, pivotY;
    public List clipPathData = new ArrayList();
    public List children = new ArrayList();
}
