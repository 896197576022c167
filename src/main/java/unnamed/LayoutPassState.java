package unnamed;

public final class LayoutPassState
{
    public final ComposerKeys layoutNode;
    public int measureDepth;
    public int layoutDepth;
    public boolean measurePending;
    public boolean lookaheadMeasurePending;
    public boolean layoutPending;
    public boolean lookaheadLayoutPending;
    public boolean measureRequested;
    public boolean lookaheadRequested;
    public boolean layoutDirty;
    public boolean lookaheadDirty;
    public boolean measureDirty;
    public int placeOrder;
    public int lookaheadPlaceOrder;
    public LookaheadPass lookaheadDelegate;
    public final MeasurePass alignmentLines;
    public LayoutState state;
    
    public LayoutPassState(final ComposerKeys layoutNode) {
        this.layoutNode = layoutNode;
        this.state = LayoutState.Idle;
        this.alignmentLines = new MeasurePass(this);
    }
    
    public final Coordinator getNodeCoordinator() {
        return (Coordinator) this.layoutNode.nodes.outer;
    }
    
    public final void markPendingLayouts() {
        final LayoutState state = this.layoutNode.passState.state;
        if (state == LayoutState.LayingOut || state == LayoutState.LookaheadLayingOut) {
            if (this.alignmentLines.isLookahead) {
                this.setLookaheadMeasurePending(true);
            }
            else {
                this.setMeasurePending(true);
            }
        }
        if (state == LayoutState.LookaheadLayingOut) {
            final LookaheadPass lookaheadDelegate = this.lookaheadDelegate;
            if (lookaheadDelegate != null && lookaheadDelegate.valid) {
                this.setLookaheadLayoutPending(true);
                return;
            }
            this.setLayoutPending(true);
        }
    }
    
    public final void measureLookahead(final long lookaheadConstraints) {
        final LookaheadPass lookaheadDelegate = this.lookaheadDelegate;
        if (lookaheadDelegate != null) {
            final LayoutPassState owner = lookaheadDelegate.owner;
            owner.state = LayoutState.LookaheadMeasuring;
            final ComposerKeys node = owner.layoutNode;
            owner.measureDirty = false;
            lookaheadDelegate.constraints = lookaheadConstraints;
            final SnapshotObserver snapshotObserver = ((OwnerView) OwnerLookup.requireOwner(node)).getSnapshotObserver();
            final MeasureAction measureAction = lookaheadDelegate.measureAction;
            final CommitAction onCommit = snapshotObserver.onLookaheadMeasure;
            snapshotObserver.observer.observeReads(node, onCommit, measureAction);
            owner.layoutDirty = true;
            owner.lookaheadDirty = true;
            final boolean usesLookahead = LayoutUtils.usesLookahead(node);
            final MeasurePass measurePass = owner.alignmentLines;
            if (usesLookahead) {
                measurePass.lookaheadMeasured = true;
                measurePass.lookaheadPlaced = true;
            }
            else {
                measurePass.measured = true;
            }
            owner.state = LayoutState.Idle;
        }
    }
    
    public final void updateMeasureDepth(final int measureDepth) {
        final int previousDepth = this.measureDepth;
        this.measureDepth = measureDepth;
        if ((previousDepth == 0) != (measureDepth == 0)) {
            final ComposerKeys parent = this.layoutNode.getParent();
            final LayoutPassState layoutPassState = (parent != null) ? parent.passState : null;
            if (layoutPassState != null) {
                int n = layoutPassState.measureDepth;
                if (measureDepth == 0) {
                    --n;
                    layoutPassState.updateMeasureDepth(n);
                }
                else {
                    layoutPassState.updateMeasureDepth(n + 1);
                }
            }
        }
    }
    
    public final void updateLayoutDepth(final int layoutDepth) {
        final int previousDepth = this.layoutDepth;
        this.layoutDepth = layoutDepth;
        if ((previousDepth == 0) != (layoutDepth == 0)) {
            final ComposerKeys parent = this.layoutNode.getParent();
            final LayoutPassState layoutPassState = (parent != null) ? parent.passState : null;
            if (layoutPassState != null) {
                int n = layoutPassState.layoutDepth;
                if (layoutDepth == 0) {
                    --n;
                    layoutPassState.updateLayoutDepth(n);
                }
                else {
                    layoutPassState.updateLayoutDepth(n + 1);
                }
            }
        }
    }
    
    public final void setMeasurePending(final boolean b) {
        if (this.measurePending != b) {
            this.measurePending = b;
            if (b && !this.lookaheadMeasurePending) {
                this.updateMeasureDepth(this.measureDepth + 1);
            }
            else if (!b && !this.lookaheadMeasurePending) {
                this.updateMeasureDepth(this.measureDepth - 1);
            }
        }
    }
    
    public final void setLookaheadMeasurePending(final boolean b) {
        if (this.lookaheadMeasurePending != b) {
            this.lookaheadMeasurePending = b;
            if (b && !this.measurePending) {
                this.updateMeasureDepth(this.measureDepth + 1);
            }
            else if (!b && !this.measurePending) {
                this.updateMeasureDepth(this.measureDepth - 1);
            }
        }
    }
    
    public final void setLayoutPending(final boolean b) {
        if (this.layoutPending != b) {
            this.layoutPending = b;
            if (b && !this.lookaheadLayoutPending) {
                this.updateLayoutDepth(this.layoutDepth + 1);
            }
            else if (!b && !this.lookaheadLayoutPending) {
                this.updateLayoutDepth(this.layoutDepth - 1);
            }
        }
    }
    
    public final void setLookaheadLayoutPending(final boolean b) {
        if (this.lookaheadLayoutPending != b) {
            this.lookaheadLayoutPending = b;
            if (b && !this.layoutPending) {
                this.updateLayoutDepth(this.layoutDepth + 1);
            }
            else if (!b && !this.layoutPending) {
                this.updateLayoutDepth(this.layoutDepth - 1);
            }
        }
    }
    
    public final void updateAlignmentLines() {
        final MeasurePass alignmentLines = this.alignmentLines;
        final LayoutPassState owner = alignmentLines.owner;
        final Object cachedValue = alignmentLines.cachedAlignmentLines;
        final ComposerKeys layoutNode = this.layoutNode;
        if ((cachedValue != null || owner.getNodeCoordinator().getAlignmentLinesMap() != null) && alignmentLines.alignmentLinesStale) {
            alignmentLines.alignmentLinesStale = false;
            alignmentLines.cachedAlignmentLines = owner.getNodeCoordinator().getAlignmentLinesMap();
            final ComposerKeys parent = layoutNode.getParent();
            if (parent != null) {
                ComposerKeys.requestLookaheadLayout$default(parent, false, 7);
            }
        }
        final LookaheadPass lookaheadDelegate = this.lookaheadDelegate;
        if (lookaheadDelegate != null) {
            final LayoutPassState owner2 = lookaheadDelegate.owner;
            if (lookaheadDelegate.cachedAlignmentLines == null) {
                final LookaheadPlaceable lookahead = owner2.getNodeCoordinator().getLookahead();
                if (lookahead.coordinator.getAlignmentLinesMap() == null) {
                    return;
                }
            }
            if (lookaheadDelegate.alignmentLinesStale) {
                lookaheadDelegate.alignmentLinesStale = false;
                final LookaheadPlaceable lookahead = owner2.getNodeCoordinator().getLookahead();
                lookaheadDelegate.cachedAlignmentLines = lookahead.coordinator.getAlignmentLinesMap();
                if (LayoutUtils.usesLookahead(layoutNode)) {
                    final ComposerKeys parent2 = layoutNode.getParent();
                    if (parent2 != null) {
                        ComposerKeys.requestLookaheadLayout$default(parent2, false, 7);
                    }
                }
                else {
                    final ComposerKeys parent3 = layoutNode.getParent();
                    if (parent3 != null) {
                        ComposerKeys.requestLayout$default(parent3, false, 7);
                    }
                }
            }
        }
    }
}
