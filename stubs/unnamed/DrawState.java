// Stand-in for Compose UI's DrawContext, written for this program: the canvas, the size and the
// transform; save keeps the size for the restore that IntHashMixer.restoreState does.
package unnamed;

public class DrawState {
    public Object canvas;
    public long size;
    private final DrawTransform transform = new DrawTransform();

    /** canvas.save(); returns the size to restore. */
    public long save() {
        transform.h();
        return size;
    }

    public DrawTransform transform() {
        return transform;
    }
}
