// Stand-in for Compose UI's PathComponent: a drawable path built from a PathSpec.
package unnamed;

import java.util.List;

public final class PathShape {
    public final DrawPath path = new DrawPath();
    public List pathData;
    public Object fill, stroke;
    public float fillAlpha, strokeAlpha, strokeLineWidth, strokeLineMiter, trimPathStart, trimPathEnd, trimPathOffset;
    public int strokeLineCap, strokeLineJoin;
    public boolean pathDirty, strokeDirty, trimPathDirty;
    public int invalidations;

    public void invalidate() {
        invalidations++;
    }
}
