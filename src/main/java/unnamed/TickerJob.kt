/*
 * Waits for the timeout read from the controller's locals, then runs the stop callback and may
 * play haptic feedback. For kind 0 or 1 it then sets that kind's stopped flag and cancels and
 * clears its pending job and scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TickerJob(private val controller: PlayerController, private val kind: Byte) {
    suspend fun run(scope: CoroutineScope) {
        delay((currentLocal(controller, Locals.timeout) as TimeoutConfig).timeoutMs())
        controller.onStop?.invoke()
        // The third variant only fires the callback, without feedback or cleanup
        if (kind.toInt() != 2 && controller.keepAlive) {
            (currentLocal(controller, Locals.feedback) as Haptics).perform(0)
        }
        when (kind.toInt()) {
            // Kinds 0 and 1 have separate job and scope slots, so each kind clears only its own.
            0 -> {
                controller.isStopped = true
                controller.pendingJob?.cancel(null)
                controller.pendingJob = null
                controller.pendingScope = null
            }
            1 -> {
                controller.isStopped2 = true
                controller.pendingJob2?.cancel(null)
                controller.pendingJob2 = null
                controller.pendingScope2 = null
            }
        }
    }
}
