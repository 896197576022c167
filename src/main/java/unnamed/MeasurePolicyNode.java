/*
 * Measurement node that forwards measure and intrinsic-size queries for a RootNode to the measurer
 * it reaches through the root's composerKeys. measure resets each listed node's cache state before
 * delegating. The four intrinsic methods share one lookup path. getCachedIntrinsic marks the
 * layout delegate dirty, forces a layout commit and then reads a per-constraints cache.
 */
package unnamed;

public final class MeasurePolicyNode extends NodeBase {
    public MeasurePolicyNode(RootNode owner) {
        super(owner);
    }

    @Override
    public final Placeable measure(long constraints) {
        setConstraints(constraints);
        // Each entry in the root's node list gets cacheState NotUsed before measuring, so this
        // pass does not start from an earlier cache marking.
        NodeList nodes = root.composerKeys.getNodes();
        Object[] items = nodes.items;
        int size = nodes.size;
        for (int index = 0; index < size; index++) {
            ((ComposerKeys) items[index]).wrapper.delegate.cacheState = CacheSettingsHolder.NotUsed;
        }
        // The local root shadows the field and holds the field's composerKeys. The measurer gets
        // this node, the keys' own constraints and the incoming ones. This node is returned as the
        // Placeable once the result is stored.
        ComposerKeys root = this.root.composerKeys;
        setMeasureResult(root.measurer.measure(this, root.getConstraints(), constraints));
        return this;
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        // All four intrinsic methods follow this path: the writer supplies the measurer, its value
        // is cast to ComposerKeys, and the keys' holder owner is passed as a RootNode along with
        // the keys' constraints and the size i.
        FallbackWriter m = root.composerKeys.getWriter();
        NodeMeasurer measurer = m.getMeasurer();
        ComposerKeys keys = (ComposerKeys) m.value;
        return measurer.minIntrinsicWidth((RootNode) keys.holder.owner, keys.getConstraints(), i);
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        FallbackWriter m = root.composerKeys.getWriter();
        NodeMeasurer measurer = m.getMeasurer();
        ComposerKeys keys = (ComposerKeys) m.value;
        return measurer.maxIntrinsicWidth((RootNode) keys.holder.owner, keys.getConstraints(), i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        FallbackWriter m = root.composerKeys.getWriter();
        NodeMeasurer measurer = m.getMeasurer();
        ComposerKeys keys = (ComposerKeys) m.value;
        return measurer.minIntrinsicHeight((RootNode) keys.holder.owner, keys.getConstraints(), i);
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        FallbackWriter m = root.composerKeys.getWriter();
        NodeMeasurer measurer = m.getMeasurer();
        ComposerKeys keys = (ComposerKeys) m.value;
        return measurer.maxIntrinsicHeight((RootNode) keys.holder.owner, keys.getConstraints(), i);
    }

    @Override
    public final void invalidateMeasurement() {
        root.composerKeys.wrapper.delegate.requestRemeasure();
    }

    @Override
    public final int getCachedIntrinsic(Constraints constraints) {
        NodeLayoutDelegate delegate = root.composerKeys.wrapper.delegate;
        LookaheadState lookaheadPassDelegate = delegate.lookaheadState;
        // A detached delegate skips the dirty marking but still commits and reads the cache below.
        // During a lookahead measure pass the lookahead is flagged for remeasure, and the pass
        // itself is marked dirty only when lookahead is allowed. Otherwise only the lookahead
        // layout is marked dirty.
        if (!delegate.detached) {
            if (delegate.layoutPass.state == LayoutState.LookaheadMeasuring) {
                lookaheadPassDelegate.lookaheadRemeasure = true;
                if (lookaheadPassDelegate.lookaheadAllowed) {
                    delegate.layoutPass.lookaheadDirty = true;
                    delegate.layoutPass.layoutDirty = true;
                }
            } else {
                lookaheadPassDelegate.layoutDirty = true;
            }
        }
        
        // pendingFlag is forced to true around commitLayout and then restored. If there was no
        // coordinator before the commit, the flag is restored as false. The coordinator is fetched
        // fresh at each step rather than held across the commit.
        CoordinatorState ownerScope = delegate.getOuterCoordinator().lookaheadCoordinator;
        Boolean wasAttached = ownerScope != null ? ownerScope.pendingFlag : null;
        
        CoordinatorState scope2 = delegate.getOuterCoordinator().lookaheadCoordinator;
        if (scope2 != null) {
            scope2.pendingFlag = true;
        }
        
        delegate.commitLayout();
        
        CoordinatorState scope3 = delegate.getOuterCoordinator().lookaheadCoordinator;
        if (scope3 != null) {
            scope3.pendingFlag = wasAttached != null ? wasAttached : false;
        }
        
        Integer cachedResult = (Integer) lookaheadPassDelegate.intrinsicCache.get(constraints);
        // A constraints key with no cached entry gives Integer.MIN_VALUE, which is stored and
        // returned like any real result.
        int value = cachedResult != null ? cachedResult : Integer.MIN_VALUE;
        intrinsicResults.store(value, constraints);
        return value;
    }
}
