// Stand-in for Compose UI's VectorPath: path data with its fill, stroke and trim.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PathSpec extends NodeSpec {
    public List pathData = new ArrayList();
    public int fillType;
    public Object fill, stroke;
    public float fillAlpha = 1f, strokeAlpha = 1f, strokeLineWidth, strokeLineMiter = 4f, trimPathStart, trimPathEnd = 1f, trimPathOffset;
    public int strokeLineCap, strokeLineJoin;
}
