/*
 * Acts as the innermost layout coordinator of a layout node. It measures by clearing each child's
 * parent-usage flag and running the node's measure policy, and it answers intrinsic queries
 * through the node's intrinsics policy. It hit-tests children in reverse z order and serves
 * alignment lines by laying out children on demand. A lookahead part is created at construction
 * when the node has a lookahead root, or later through ensureLookaheadPart, and alignment queries
 * go to it whenever it exists. Placement notifies the node's measure pass unless placement is
 * shallow.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MeasuredLayoutNode extends LayoutCoordinator {
    /**
     * Shared paint built once at class load, with the preset color, stroke width 1 and style 1.
     */
    public static final PaintHandle DEFAULT_SPEC;
    public final TailNode layoutDelegate;
    public LookaheadPart lookaheadDelegate;

    static {
        PaintHandle paint = SetupTracker.createPaint();
        int marker = ColorAlpha.MARKER;
        paint.setColor(ColorAlpha.PRESET_COLOR);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(1);
        DEFAULT_SPEC = paint;
    }

    public MeasuredLayoutNode(ComposerKeys composerKeys) {
        super(composerKeys);
        // The tail node is linked back to this coordinator and starts with an empty kind set.
        TailNode tailNode = new TailNode();
        tailNode.kindSet = 0;
        this.layoutDelegate = tailNode;
        tailNode.coordinator = this;
        this.lookaheadDelegate = composerKeys.lookaheadRoot != null ? new LookaheadPart(this) : null;
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        // All four intrinsic queries take this shape: the intrinsics policy is asked with the
        // outer coordinator and child measurables of the policy's own node, not with this
        // coordinator.
        FallbackWriter fallbackWriter = this.layoutNode.intrinsicsPolicy();
        MeasuringPolicy policy = fallbackWriter.policy();
        ComposerKeys node = (ComposerKeys) fallbackWriter.node;
        return policy.minIntrinsicWidth((LayoutCoordinator) node.nodes.outerCoordinator, node.childMeasurables(), i);
    }

    @Override
    public final void ensureLookaheadPart() {
        if (this.lookaheadDelegate == null) {
            this.lookaheadDelegate = new LookaheadPart(this);
        }
    }

    @Override
    public final LookaheadCapable getLookaheadPart() {
        return this.lookaheadDelegate;
    }

    @Override
    public final ModifierNode getTail() {
        return this.layoutDelegate;
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        FallbackWriter fallbackWriter = this.layoutNode.intrinsicsPolicy();
        MeasuringPolicy policy = fallbackWriter.policy();
        ComposerKeys node = (ComposerKeys) fallbackWriter.node;
        return policy.minIntrinsicHeight((LayoutCoordinator) node.nodes.outerCoordinator, node.childMeasurables(), i);
    }

    @Override
    public final void placeAt(long position, float zIndex, Function1 layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        // Shallow placing positions this coordinator without reporting it to the measure pass.
        if (this.shallowPlacing) {
            return;
        }
        this.layoutNode.passes.measurePass.onPlaced();
    }

    @Override
    public final void hitTestChild(HitTestSource hitTestSource, long j, HitTestResult hitTestResult, int i, boolean z) {
        ComposerKeys composerKeysL = this.layoutNode;
        boolean z2 = true;
        if (!hitTestSource.shouldHitTestChildren(composerKeysL)) {
            z2 = false;
        } else {
            if (!isPointerInBounds(j)) {
                // outside the bounds, only a finite distance to the minimum touch target still counts
                if (i != 1 || (Float.floatToRawIntBits(touchTargetDistance(j, minimumTouchTargetSize())) & Integer.MAX_VALUE) >= 2139095040) {
                    z2 = false;
                } else {
                    // A near miss inside the touch target still reaches the children, but with the
                    // last flag cleared.
                    z = false;
                }
            }
        }
        if (z2) {
            int depth = hitTestResult.hitDepth;
            NodeVector children = composerKeysL.zSortedChildren();
            Object[] content = children.content;
            // Children are visited from the top of the z order down, and unplaced ones are
            // skipped.
            for (int index = children.size - 1; index >= 0; index--) {
                ComposerKeys composerKeys = (ComposerKeys) content[index];
                if (composerKeys.isPlaced()) {
                    hitTestSource.childHitTest(composerKeys, j, hitTestResult, i, z);
                    long distance = hitTestResult.bestHitDistance();
                    // The loop stops once the best hit distance is below zero, in layer and not
                    // only in expanded bounds, unless interceptsOutOfBounds returns true for this
                    // child.
                    if (HitDistances.distance(distance) < 0.0f && HitDistances.isInLayer(distance) && !HitDistances.isInExpandedBounds(distance) && !hitTestSource.interceptsOutOfBounds(hitTestResult, composerKeys)) {
                        break;
                    }
                }
            }
            // Restores the depth saved before the loop, so the child hit tests leave it unchanged.
            hitTestResult.hitDepth = depth;
        }
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        FallbackWriter fallbackWriter = this.layoutNode.intrinsicsPolicy();
        MeasuringPolicy policy = fallbackWriter.policy();
        ComposerKeys node = (ComposerKeys) fallbackWriter.node;
        return policy.maxIntrinsicWidth((LayoutCoordinator) node.nodes.outerCoordinator, node.childMeasurables(), i);
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        FallbackWriter fallbackWriter = this.layoutNode.intrinsicsPolicy();
        MeasuringPolicy policy = fallbackWriter.policy();
        ComposerKeys node = (ComposerKeys) fallbackWriter.node;
        return policy.maxIntrinsicHeight((LayoutCoordinator) node.nodes.outerCoordinator, node.childMeasurables(), i);
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLineKey alignmentLineKey) {
        LookaheadPart lookaheadPart = this.lookaheadDelegate;
        if (lookaheadPart != null) {
            return lookaheadPart.calculateAlignmentLine(alignmentLineKey);
        }
        MeasurePass measurePass = this.layoutNode.passes.measurePass;
        AlignmentLinesState alignmentLines = measurePass.alignmentLines;
        // Usage is recorded only outside an alignment query. A read while measuring with dirty
        // lines marks layout as pending so the lines are computed again.
        if (!measurePass.duringAlignmentQuery) {
            if (measurePass.delegate.state == LayoutPhase.Measuring) {
                alignmentLines.usedDuringMeasure = true;
                if (alignmentLines.dirty) {
                    measurePass.layoutPending = true;
                    measurePass.layoutPendingForAlignment = true;
                }
            } else {
                alignmentLines.usedDuringLayout = true;
            }
        }
        PlaceableCoordinator coordinator = measurePass.innerCoordinator();
        // Children are laid out with placingForAlignment forced on, and the earlier flag is then
        // restored, so nested calls leave it as they found it.
        boolean z = coordinator.placingForAlignment;
        coordinator.placingForAlignment = true;
        measurePass.layoutChildren();
        coordinator.placingForAlignment = z;
        Integer num = (Integer) alignmentLines.values.get(alignmentLineKey);
        // Integer.MIN_VALUE is returned when the laid-out values hold no entry for this line.
        return num != null ? num.intValue() : Integer.MIN_VALUE;
    }

    @Override
    public final MeasuredPlaceable measure(long j) {
        setConstraints(j);
        ComposerKeys composerKeys = this.layoutNode;
        NodeVector children = composerKeys.children();
        Object[] content = children.content;
        int size = children.size;
        for (int i = 0; i < size; i++) {
            ((ComposerKeys) content[i]).passes.measurePass.usageByParent = ParentUsage.NotUsed;
        }
        setMeasureResult(composerKeys.measurePolicy.measure(this, composerKeys.childMeasurables(), j));
        onMeasured();
        // The coordinator itself is returned as the placeable.
        return this;
    }
}
