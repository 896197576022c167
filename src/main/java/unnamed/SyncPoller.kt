/*
 * Tracks a single pointer drag. The first press, even if already consumed elsewhere, is consumed
 * and reported through onDone(true), and its y position goes to MediaUtils.step with the stored
 * target, range, callback and index. Later Main-pass events for that pointer repeat the step and
 * are consumed until it lifts or vanishes, which reports onDone(false).
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

class SyncPoller(
        private val onDone: (Boolean) -> Unit,
        private val target: ProgressSource,
        private val startValue: Float,
        private val endValue: Float,
        private val step: (Int, Float) -> Unit,
        private val index: Int,
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        val token = awaitFirstDown(requireUnconsumed = false)
        token.consume()
        onDone(true)
        MediaUtils.step(
                target,
                startValue,
                endValue,
                step,
                index,
                token.position.y
        )
        // Follow the first pointer until it is released or disappears
        while (true) {
            val content = awaitPointerEvent(PointerEventPass.Main)
            // Matching by id means fingers pressed later cannot move the value.
            val entry = content.changes.firstOrNull { it.id == token.id }
            if (entry == null || !entry.pressed) {
                onDone(false)
                return
            }
            MediaUtils.step(
                    target,
                    startValue,
                    endValue,
                    step,
                    index,
                    entry.position.y
            )
            entry.consume()
        }
    }
}
