// Stand-in for Jetpack Compose UI's ContentDrawScope, written for this program (see CanvasDrawer).
package unnamed;

public class NodeDrawContext extends CanvasDrawer {
    public CanvasDrawer canvasScope = this;

    public void drawContent() {
    }
}
