/*
 * Mutable record that ties a block and its tracked values and states to an owning composition
 * context and a scope anchor. It reports validity and forwards invalidation requests to the owner.
 * On release it detaches itself, so later calls fall back to their defaults.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ListenerSlot {
    public int flags;
    public ScopeAnchor anchor;
    public Function2 block;
    public int token;
    public CompositionContext owner;
    public TrackedValues trackedValues;
    public TrackedStates trackedStates;

    public ListenerSlot(CompositionContext compositionContext) {
        this.owner = compositionContext;
    }

    /**
     * Requires both an owner and an anchor that reports itself valid; after release the owner is
     * null, so this returns false.
     */
    public final boolean isValid() {
        if (this.owner != null) {
            ScopeAnchor scopeAnchor = this.anchor;
            if (scopeAnchor != null ? scopeAnchor.isValid() : false) {
                return true;
            }
        }
        return false;
    }

    public final InvalidationResult invalidate(Object event) {
        CompositionContext handler = this.owner;
        if (handler != null) {
            // The owner decides the outcome; a null answer, or no owner at all, is reported as
            // IGNORED.
            InvalidationResult result = handler.invalidate(this, event);
            if (result != null) {
                return result;
            }
        }
        return InvalidationResult.IGNORED;
    }

    public final void release() {
        CompositionContext compositionContext = this.owner;
        if (compositionContext != null) {
            // Flags the owner as invalidated and clears its observer before the references below
            // are dropped.
            compositionContext.invalidated = true;
            compositionContext.observer.clear();
        }
        this.owner = null;
        this.trackedValues = null;
        this.trackedStates = null;
        this.block = null;
    }

    public final void setMarked(boolean marked) {
        int i = this.flags;
        // Sets or clears bit 32 and leaves the others alone. -33 has every bit except 32 set, so
        // clearing turns flags 0x61 into 0x41.
        this.flags = marked ? i | 32 : i & (-33);
    }

    public final void setBlock(Function2 coroutineFunction) {
        this.block = coroutineFunction;
    }
}
