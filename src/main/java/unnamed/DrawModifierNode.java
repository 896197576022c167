/*
 * Caches a drawing function and replays it on each draw pass. drawInto rebuilds the cache only
 * when the drawn flag is false. Each lifecycle and invalidation hook except onReset goes to
 * invalidateDraw, which clears the flag and the cached result and schedules the node through
 * FlowRunner. The constructor also registers this node as the cache's owner.
 */
package unnamed;

/**
 * Modifier node that builds its drawing once through a {@link DrawCache} and replays it until
 * the cache is invalidated.
 */
public final class DrawModifierNode extends ModifierNodeBase implements DrawModifierHook, LayoutAwareNode,
    ObserverNode {
    public final DrawCache cache;
    public Function1 drawCallback;
    /**
     * False until a build succeeds; invalidateDraw resets it so the next draw rebuilds.
     */
    public boolean drawn;

    public DrawModifierNode(DrawCache cache, Function1 onBuildDrawCache) {
        super();
        this.cache = cache;
        this.drawCallback = onBuildDrawCache;
        this.cache.owner = this;
    }

    @Override
    public final void onDetach() {
        this.invalidateDraw();
    }

    @Override
    public final void forceRemeasure() {
        this.invalidateDraw();
    }

    @Override
    public final void onObservedReadsChanged() {
        this.invalidateDraw();
    }

    /**
     * Unlike the other hooks, reset leaves the cached drawing in place.
     */
    @Override
    public final void onReset() {
    }

    @Override
    public final void onAbandon() {
        this.invalidateDraw();
    }

    @Override
    public final void onCleared() {
        this.invalidateDraw();
    }

    /**
     * Drops the cached drawing and schedules a redraw.
     */
    public final void invalidateDraw() {
        this.drawn = false;
        this.cache.result = null;
        FlowRunner.schedule(this);
    }

    @Override
    public final long getMeasurementConstraints() {
        long size = NodeUtils.getCoordinator(this, 4).size;
        return Dispatcher.toSize(size);
    }

    @Override
    public final void drawInto(DrawScope drawScope) {
        if (!this.drawn) {
            // The result is cleared before the build lambda runs, so a stale result cannot pass
            // the null check below. The build must store a fresh result or the draw fails.
            this.cache.result = null;
            FloatMath.runWith(this, new DispatchingLambda(this, this.cache, (byte) 12));
            if (this.cache.result == null) {
                throw Missing.fail("DrawResult not defined, did you forget to call onDraw?");
            }
            this.drawn = true;
        }
        // The stored value is invoked as a Function1 with this draw scope, both on the first draw
        // and on every replay.
        ServiceDelegate result = this.cache.result;
        ((Function1) result.value).invoke(drawScope);
    }

    @Override
    public final AppContext getDensity() {
        return NodeUtils.requireLayoutNode(this).density;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return NodeUtils.requireLayoutNode(this).layoutDirection;
    }
}
