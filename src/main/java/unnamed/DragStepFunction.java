/*
 * Runs one step of a scroll towards item index of a Timeline, moving by the float value held in
 * scope.e but never past target. The caller keeps its state across steps: offset accumulates the
 * distance already moved, flag is cleared when the drive stops, and counter enables jumps over
 * long distances. Each step scrolls, checks whether the item is visible or reached, and may snap
 * the timeline near or onto the item. When the item becomes visible without being reached, the
 * step throws OutOfRangeException carrying the remaining distance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** 自动滑动步长 */
public final class DragStepFunction implements Function1 {

    public final Timeline timeline;

    public final int index;

    public final float target;

    public final MutableFloat offset;

    public final MutableBoolean flag;

    public final boolean forward;

    public final float tolerance;

    public final Counter counter;

    public final byte margin;

    public final int mode;

    public final ErrorHolder errorSpec;

    public DragStepFunction(Timeline timeline, int index, float target, MutableFloat offset, MutableBoolean flag, boolean forward, float tolerance,
                            Counter counter, int margin, int mode, ErrorHolder errorSpec) {
        this.timeline = timeline;
        this.index = index;
        this.target = target;
        this.offset = offset;
        this.flag = flag;
        this.forward = forward;
        this.tolerance = tolerance;
        this.counter = counter;
        // The int margin is narrowed to a byte, so values outside -128..127 wrap, e.g. 300 becomes
        // 44.
        this.margin = (byte) margin;
        this.mode = mode;
        this.errorSpec = errorSpec;
    }

    @Override
    public Object invoke(Object arg) {
        oh scope = (oh) arg;
        float target = this.target;
        Timeline timeline = this.timeline;
        int index = this.index;
        boolean forward = this.forward;
        // The clamp keeps the step from overshooting: for a positive target it uses the smaller of
        // the current value and target, otherwise the larger.
        if (!ScrollBounds.isVisible(timeline, index)) {
            float current;
            if (target > 0.0F) {
                current = ((Number)scope.e.getValue()).floatValue();
                if (!(current > target)) {
                    target = current;
                }
            } else {
                current = ((Number)scope.e.getValue()).floatValue();
                if (!(current < target)) {
                    target = current;
                }
            }

            MutableFloat offset = this.offset;
            // delta is the part of the clamped target not yet covered, e.g. target 120 with offset
            // 100 gives a 20 pixel scroll.
            float delta = target - offset.value;
            float consumed = timeline.scrollBy(delta);
            if (!ScrollBounds.isVisible(timeline, index)) {
                if (!ScrollBounds.reachedTarget(forward, timeline, index, this.mode)) {
                    // When the timeline consumes less than requested, it has hit an end, so the
                    // step calls scope.a(), clears flag and stops.
                    if (delta != consumed) {
                        scope.a();
                        this.flag.value = false;
                        return Unit.INSTANCE;
                    }

                    offset.value += delta;
                    float tolerance = this.tolerance;
                    if (forward) {
                        // After the offset is advanced, a value in scope.e beyond tolerance in the
                        // drive direction triggers scope.a().
                        if (((Number)scope.e.getValue()).floatValue() > tolerance) {
                            scope.a();
                        }
                    } else if (((Number)scope.e.getValue()).floatValue() < -tolerance) {
                        scope.a();
                    }

                    byte b = this.margin;
                    // From the second count onward, a far item is approached by jumping. For
                    // example, moving forward with index 50, last visible 10 and margin 2, the
                    // timeline snaps to item 48.
                    if (this.counter.value >= 2) {
                        if (forward) {
                            if (index - this.timeline.lastVisibleIndex() > b) {
                                this.timeline.snapTo(index - b, 0);
                            }
                        } else if (this.timeline.firstVisibleIndex() - index > b) {
                            this.timeline.snapTo(index + b, 0);
                        }
                    }
                }
            }
        }

        // This check also runs when the item was visible at the start, in which case the scroll
        // above was skipped.
        if (ScrollBounds.reachedTarget(forward, timeline, index, this.mode)) {
            this.timeline.snapTo(index, this.mode);
            this.flag.value = false;
            scope.a();
        } else if (ScrollBounds.isVisible(timeline, index)) {
            // Reaching here means the item is visible but not yet reached; the remaining distance
            // leaves the step through the exception.
            int distance = this.timeline.distanceTo(index);
            throw new OutOfRangeException(distance, (ErrorDetails) this.errorSpec.value);
        }
        return Unit.INSTANCE;
    }
}
