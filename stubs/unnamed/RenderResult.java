// Stand-in for Jetpack Compose's UI, written for this program: the holder of a VelocityTracker's state.
package unnamed;

public final class RenderResult {
    public final Object state = new ColumnState();
}
