/*
 * Runs a fling through the animator and returns the animator's result. If the slider is left only
 * slightly off a position, it first launches SliderJob when a scroll request is pending, then
 * moves to the current index.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * 抛掷处理：执行抛掷动画，结束后若剩余偏移极小则对齐到当前位置。
 */
class SliderAnimationHandler(val animator: FlingAnimator, val state: SliderState) : FlingHandler {

    override suspend fun animate(
        purpose: FlingScope,
        velocity: Float,     // 初始速度
    ): Float {
        val callback = SliderCallback(this, purpose, 24)
        val resultOffset = animator.fling(purpose, velocity, callback)

        // The snap branch runs only for a nonzero offset below 0.001 in magnitude; e.g. 0.0005
        // snaps, while 0 or 0.01 does not.
        if (state.offsetFraction() == 0.0f || !(abs(state.offsetFraction()) < 0.001)) {
            state.offsetFraction()
        } else {
            // 偏移极小时直接对齐到当前位置
            val targetValue = state.currentIndex()
            if (state.scrollRequest.isPending()) {
                (state.scopeHolder.value as ScopeHolder).scope.launch(block = SliderJob(state, null, 8))
            }
            state.moveTo(targetValue, 0.0f, false)
        }
        return resultOffset
    }
}
