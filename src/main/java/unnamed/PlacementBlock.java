/*
 * Placement callback that positions one measured child inside a parent area. It computes the
 * leftover width and height, and the scope's alignment turns that free space and the current
 * layout direction into an offset. The child is then placed there on the canvas passed to invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PlacementBlock implements Function1 {
    public final LayoutScope scope;
    public final int parentWidth;
    public final SizedLayoutNode node;
    public final int parentHeight;
    public final LayoutDirectionSource layoutDirectionSource;

    public PlacementBlock(LayoutScope layoutScope, int i, SizedLayoutNode sizedLayoutNode, int i2, LayoutDirectionSource layoutDirectionSource) {
        this.scope = layoutScope;
        this.parentWidth = i;
        this.node = sizedLayoutNode;
        this.parentHeight = i2;
        this.layoutDirectionSource = layoutDirectionSource;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingCanvas drawingCanvas = (DrawingCanvas) obj;
        PlaceholderVerticalAlign alignment = this.scope.alignment;
        SizedLayoutNode sizedLayoutNode = this.node;
        int width = sizedLayoutNode.resolvedWidth;
        int freeWidth = this.parentWidth - width;
        int height = sizedLayoutNode.resolvedHeight;
        // Packs free width into the high 32 bits and free height into the low 32; the mask stops a
        // negative height difference from sign-extending over the width. Example: parent 100x50
        // and child 60x20 give 40<<32 | 30.
        long freeSpace = (long) freeWidth << 32 | this.parentHeight - height & 0xFFFFFFFFL;
        DrawingCanvas.place(drawingCanvas, sizedLayoutNode, ((PackedOffset) alignment.align(new SizeUtils(freeSpace), this.layoutDirectionSource.getLayoutDirection())).packed);
        // The block runs for its placement side effect, so it returns the shared
        // UnitResult.instance.
        return UnitResult.instance;
    }
}
