// Stand-in for Compose graphics' Outline.Rectangle; rect is an android.graphics.RectF.
package unnamed;

public final class RectOutline extends MediaUtils3 {
    public final Object rect;

    public RectOutline(Object rect) {
        this.rect = rect;
    }
}
