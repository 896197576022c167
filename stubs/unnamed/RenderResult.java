// Stand-in for Jetpack Compose's UI, written for this program: the holder of a VelocityTracker's state.
// AppUtils's copied text drawing also casts the draw context's canvas to this name: translate and
// clipRect are there for it and do nothing (the stand-in runtime draws nothing).
package unnamed;

public final class RenderResult {
    public final Object state = new ColumnState();

    public void translate(float dx, float dy) {
    }

    public void clipRect(float left, float top, float right, float bottom, int clipOp) {
    }
}
