/*
 * Seeks a transition state to a fraction: for a new target it resets to the start, retargets the
 * controller at play time zero and sets the fraction; for the same target it drops the running
 * animation and stops if already there. Pending animations then run in a launched coroutine before
 * composition is awaited and the duration refreshed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 将 [state] 跳转到 [newTarget] 的指定进度 [progress]；目标未变且已处于该状态时直接返回。
 */
class SceneChangeLambda(
    private val newTarget: Any?,
    private val oldTarget: Any?,
    private val state: SeekState,
    private val transition: TransitionController,
    private val progress: Float
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (newTarget != oldTarget) {
            state.moveToStart()
        } else {
            state.activeAnimation = null
            if (state.currentValue.value == newTarget) {
                return
            }
        }
        if (newTarget != oldTarget) {
            transition.updateTarget(newTarget)
            transition.setPlayTime(0L)
            state.targetValue.value = newTarget
            transition.resetFraction(progress)
        }
        state.setProgress(progress)
        if (state.pendingAnimations.isNotEmpty()) {
            scope.launch { state.runPendingAnimations() }
        } else {
            state.lastFrameTime = Long.MIN_VALUE
        }
        state.awaitComposition()
        state.updateDuration()
    }
}
