/*
 * Drives a value toward zero frame by frame on the coroutine's frame clock and runs task after
 * each frame. The isAnimating flag rejects a call made while a run is still going.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

// ─── ZeroAnimator ─────────────────────────────────────────────────────────────

class ZeroAnimator(flow: FlowBody) {
    val animatable = flow.create(Flows.Default)
    var isAnimating = false
    var lastTime = Long.MIN_VALUE
    var velocity = ZeroVector
    var value = 0f

    suspend fun animateToZero(target: AnimationTarget, task: BranchingTask) {
        if (isAnimating) Errors.illegalState("animateToZero called while previous animation is running")

        val scale = coroutineContext[DurationScaleKey]?.scaleFactor() ?: 1f
        isAnimating = true

        try {
            do {
                // Stepping stops once the value is within 0.01 of zero. With a duration scale of
                // 0, the do-while runs one step frame and then exits.
                if (abs(value) < 0.01f) break
                FrameClocks.get(coroutineContext).awaitFrame(ZeroStepFrame(this, scale, target))
                task.execute()
            } while (scale != 0f)

            if (abs(value) == 0f) return
            FrameClocks.get(coroutineContext).awaitFrame(ZeroSnapFrame(this, target, 22))
            task.execute()
        } finally {
            lastTime = Long.MIN_VALUE
            velocity = ZeroVector
            isAnimating = false
        }
    }

    companion object {
        val ZeroVector = FloatVector(0f)
    }
}
