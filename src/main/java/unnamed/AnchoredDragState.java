/*
 * Tracks a packed integer offset along one axis and starts one coroutine animation when that
 * offset shrinks away from an anchor it was resting on. updateOffset is the entry point. It
 * records the new value and, on a decrease, uses isNearOffset (built on computeAnchorOffset) to
 * test whether the old offset sat at the anchor and the new one does not. launchAnimation then
 * resolves an AnimationSpec from the field or the composition local and launches a
 * CancelableJobRunner in the node's coroutine scope. getAnimationOffset feeds an anchor, taken
 * from anchorHolder's requests or the anchors source, through the same spec.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AnchoredDragState extends ModifierNode implements ScrollTargetNode, OffsetListener {
    public final AnchorSource anchors;
    /**
     * Holds the BoundsRequest entries that getAnimationOffset scans, read through its requests
     * field as an ObjectVector.
     */
    public final Asn1Writer anchorHolder;
    public final DecayScope decayScope;
    public boolean reverseDirection;
    public Orientation orientation;
    public AnimationSpec animationSpec;
    /**
     * Read by updateOffset and launchAnimation, but no method in this class sets it.
     */
    public boolean animating;
    /**
     * Set by updateOffset just before it launches, and nothing in this class clears it, so the
     * guard in updateOffset passes at most once. It also lets getAnimationOffset fall back to the
     * anchors source.
     */
    public boolean launched;
    /**
     * Pair of 32-bit ints: ordinal 0 reads the low half and ordinal 1 the high half. -1L means
     * nothing has been recorded yet.
     */
    public long offset;

    public AnchoredDragState(
            Orientation orientation,
            DecayScope decayScope,
            boolean reverseDirection,
            AnimationSpec animationSpec,
            AnchorSource anchors) {
        this.orientation = orientation;
        this.decayScope = decayScope;
        this.reverseDirection = reverseDirection;
        this.animationSpec = animationSpec;
        this.anchors = anchors;
        this.anchorHolder = new Asn1Writer((byte) 4);
        this.offset = -1L;
    }

    /**
     * mask acts like default arguments: bit 1 swaps offset for the stored offset, and bit 2 forces
     * extra to 0. Returns true when both float halves of the computed offset are within 0.5, so
     * (0.3, 0.0) counts as near and (0.6, 0.0) does not.
     */
    public static boolean isNearOffset(AnchoredDragState state, Bounds anchor, long offset, long extra, int mask) {
        if ((mask & 1) != 0) {
            offset = state.getOffsetOrZero();
        }

        if ((mask & 2) != 0) {
            extra = 0L;
        }

        long delta = state.computeAnchorOffset(anchor, offset, extra);
        return Math.abs(Float.intBitsToFloat((int) (delta >> 32))) <= 0.5F
                && Math.abs(Float.intBitsToFloat((int) (delta & 4294967295L))) <= 0.5F;
    }

    @Override
    public final boolean isDragEnabled() {
        return false;
    }

    /**
     * Scans requests from last to first and skips null bounds. Each anchor whose size on the
     * active axis is not larger than the current offset's becomes the candidate, and the scan
     * continues. The first larger one stops the scan and is used only if no candidate exists yet.
     * With none found, the anchors source is consulted only once launched is set, and 0 is
     * returned if it is empty too.
     */
    public final float getAnimationOffset(AnimationSpec animationSpec, long velocity) {
        long offset = this.offset;
        ObjectVector holder = (ObjectVector) this.anchorHolder.requests;
        Bounds bestAnchor = null;

        for (int i = holder.size - 1; i >= 0 && i < holder.content.length; i--) {

            Bounds anchor = (Bounds) ((BoundsRequest) holder.content[i]).bounds.get();

            if (anchor != null) {

                long anchorOffset = anchor.getSize();
                long currentOffset = Dispatcher.toSize(this.getOffsetOrZero());
                boolean better = false;

                switch (this.orientation.ordinal()) {
                    case 0:
                        better = Float.compare(
                                Float.intBitsToFloat((int) (anchorOffset & 4294967295L)),
                                Float.intBitsToFloat((int) (currentOffset & 4294967295L))
                        ) > 0;
                        break;

                    case 1:
                        better = Float.compare(
                                Float.intBitsToFloat((int) (anchorOffset >> 32)),
                                Float.intBitsToFloat((int) (currentOffset >> 32))
                        ) > 0;
                        break;

                    default:
                        Unreachable.fail();
                        return 0.0F;
                }

                if (better) {
                    if (bestAnchor == null) {
                        bestAnchor = anchor;
                    }
                    break;
                }

                bestAnchor = anchor;
            }
        }

        Bounds anchor = bestAnchor;
        if (bestAnchor == null) {
            Bounds target = null;
            if (this.launched) {
                target = (Bounds) this.anchors.get();
            }

            anchor = target;
            if (target == null) {
                return 0.0F;
            }
        }

        long targetOffset = Dispatcher.toSize(offset);

        // The spec gets the anchor's near edge minus this axis's int from velocity, the anchor's
        // extent, and the offset read at entry as a size.
        switch (this.orientation.ordinal()) {
            case 0:
                float adjustedOffset = anchor.top - (int) (velocity & 4294967295L);
                float precisionCap = anchor.bottom - anchor.top;

                return animationSpec.computeOffset(adjustedOffset,
                        precisionCap,
                        Float.intBitsToFloat((int) (targetOffset & 4294967295L)));

            case 1:
                float distance = anchor.left - (int) (velocity >> 32);
                float endValue = anchor.right - anchor.left;

                return animationSpec.computeOffset(distance,
                        endValue,
                        Float.intBitsToFloat((int) (targetOffset >> 32)));

            default:
                Unreachable.fail();
                return 0.0F;
        }
    }

    /**
     * Maps the -1L sentinel to 0, so callers before the first updateOffset see zero.
     */
    public final long getOffsetOrZero() {
        long offset = this.offset;
        return PackedValues.areEqual(offset, -1L) ? 0L : offset;
    }

    /**
     * Reports, but does not stop, a call made while animating is set. Each call starts a fresh
     * AnimationRunState on the default curve.
     */
    public final void launchAnimation(long velocity) {
        AnimationSpec spec = animationSpec;
        if (animationSpec == null) {
            spec = (AnimationSpec) CompositionLocals.currentValueOf(this, SpecLocals.animationSpec);
        }

        if (animating) {
            Assertions.report("launchAnimation called when previous animation was running");
        }

        if (animationSpec == null) {
            CompositionLocals.currentValueOf(this, SpecLocals.animationSpec);
        }

        AnimationRunState runState = new AnimationRunState(SpecDefaults.defaultCurve);
        CancelableJobRunner runner = new CancelableJobRunner(this, runState, spec, velocity, null);

        BuildersKt.launch(this.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, runner);
    }

    /**
     * Runs one axis through the spec and packs the float result into that axis's half, leaving the
     * other half 0.0. Ordinal 0 uses top, the height and the low halves; ordinal 1 uses left, the
     * width and the high halves.
     */
    public final long computeAnchorOffset(Bounds anchor, long cur, long min) {
        long offsetVal = Dispatcher.toSize(cur);
        AnimationSpec spec;

        switch (this.orientation.ordinal()) {
            case 0:
                spec = this.animationSpec;
                if (spec == null) {
                    spec = (AnimationSpec) CompositionLocals.currentValueOf(this, SpecLocals.animationSpec);
                }

                float v1 = anchor.top - (int) (min & 4294967295L);
                float v2 = anchor.bottom - anchor.top;
                float resultY = spec.computeOffset(
                        v1,
                        v2,
                        Float.intBitsToFloat((int) (offsetVal & 4294967295L)));

                return Float.floatToRawIntBits(resultY) & 4294967295L |
                        (long) Float.floatToRawIntBits(0.0F) << 32;

            case 1:
                spec = this.animationSpec;
                if (spec == null) {
                    spec = (AnimationSpec) CompositionLocals.currentValueOf(this, SpecLocals.animationSpec);
                }

                float distStart = anchor.left - (int) (min >> 32);
                float distEnd = anchor.right - anchor.left;

                float resultX = spec.computeOffset(
                        distStart,
                        distEnd,
                        Float.intBitsToFloat((int) (offsetVal >> 32)));

                return Float.floatToRawIntBits(0.0F) & 4294967295L |
                        (long) Float.floatToRawIntBits(resultX) << 32;

            default:
                Unreachable.fail();
                return 0L;
        }
    }

    @Override
    public final void updateOffset(long velocity) {
        long off = getOffsetOrZero();
        offset = velocity;

        int comp;
        switch (orientation.ordinal()) {
            case 0:
                comp = Intrinsics.compare((int) (velocity & 4294967295L), (int) (off & 4294967295L));
                break;

            case 1:
                comp = Intrinsics.compare((int) (velocity >> 32), (int) (off >> 32));
                break;

            default:
                Unreachable.fail();
                return;
        }

        if (comp < 0) {
            // Shrink amount packed into the axis half: an old value of 300 and a new value of 200
            // give 100. It stays 0 when reverseDirection is set.
            long offset = 0L;
            if (!reverseDirection) {
                offset = orientation == Orientation.Vertical
                        ? (int) (off & 4294967295L) - (int) (velocity & 4294967295L) & 4294967295L
                        : (long) ((int) (off >> 32) - (int) (velocity >> 32)) << 32;
            }

            Bounds target = (Bounds) anchors.get();
            // Requires three things: the old offset, with extra forced to 0, was near the target;
            // the stored new offset plus the shrink amount is not; and no run is active or
            // launched.
            if (target != null && !animating && !launched &&
                    isNearOffset(this, target, off, 0L, 2) &&
                    !isNearOffset(this, target, 0L, offset, 1)) {
                launched = true;
                launchAnimation(offset);
            }
        }
    }
}
