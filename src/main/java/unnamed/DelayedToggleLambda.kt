/*
 * Calls dispatchFling on timer's dispatcher with (0, durationMs), or with the two values swapped
 * when reverse is set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelayedToggleLambda(
    val reverse: Boolean,
    val timer: FlingSource,
    val durationMs: Long
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val dispatcher = timer.dispatcher
        if (!reverse) {
            dispatcher.dispatchFling(0L, durationMs)
        } else {
            dispatcher.dispatchFling(durationMs, 0L)
        }
    }
}
