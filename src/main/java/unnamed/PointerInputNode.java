/*
 * Node that handles pointer input by delegating to a ProgressRange built around a callback to this
 * node. It also stores focus state in pressed and widens its touch area. Pointer events and
 * cancellation go straight to the delegate, which the constructor registers before the node is
 * used.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PointerInputNode extends BasePlayerController implements PointerInputHandlerNode, TouchBoundsNode, FocusEventNode {
    public final ProgressRange delegate;
    public Function0 handler;
    public boolean pressed;

    public PointerInputNode(Function0 handler) {
        this.handler = handler;
        // The callback refers back to this node; addDelegate then registers the range as this
        // node's delegate.
        NodeCallback callback = new NodeCallback(this, (byte) 4);
        PointerPass pointerPass = PointerPasses.DEFAULT_PASS;
        ProgressRange progressRange = new ProgressRange(null, null, null, callback);
        addDelegate(progressRange);
        this.delegate = progressRange;
    }

    @Override
    public final void onFocusEvent(FocusEvent event) {
        // Despite its name, pressed mirrors focus state, not pointer presses.
        this.pressed = event.isFocused();
    }

    @Override
    public final void onCancel() {
        this.delegate.onCancel();
    }

    @Override
    public final long touchBounds() {
        BoundsCompanion boundsCompanion = Defaults.BOUNDS;
        Density density = NodeUtils.requireLayoutNode(this).density;
        boundsCompanion.getClass();
        int unspecified = LayoutConstants.UNSPECIFIED;
        // Extends the touch bounds by 10 and 40 density units, each converted to pixels with the
        // current layout node's density.
        return DispatcherProvider.bounds(density.toPx(10.0f), density.toPx(40.0f), density.toPx(10.0f), density.toPx(40.0f));
    }

    @Override
    public final void onPointerEvent(PointerPass pass, PointerBounds bounds, long j) {
        this.delegate.onPointerEvent(pass, bounds, j);
    }
}
