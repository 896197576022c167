/*
 * Handles a long press followed by a drag. After the long press, the progress state is reset and
 * drag movements go to volumeHolder. If the drag ends with the pointer lifted, the up events are
 * consumed and idCollector.finish is called. If the drag is cancelled, or the coroutine is
 * cancelled, controlHandle.cancel is called.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.changedToUp
import java.util.concurrent.CancellationException

class PlaybackRunner(
    val progress: ProgressHolder,
    val idCollector: IdCollector,
    val controlHandle: ControlHandle,
    val volumeHolder: VolumeHolder,
) {

    suspend fun AwaitPointerEventScope.invoke() {
        try {
            val down = awaitFirstDown(requireUnconsumed = false)
            // A release or cancellation before the long press completes gives null, so nothing is
            // reset.
            val pressed = awaitLongPressOrCancellation(down.id) ?: return

            progress.index.intValue = 0
            progress.position.value = progress.start.value
            progress.selection.value = progress.defaultSelection
            progress.offset.floatValue = 0f

            if (drag(pressed.id) { change -> volumeHolder.onDrag(change) }) {
                // Consume the pointer-up changes that ended the drag
                val changes = currentEvent.changes
                for (i in changes.indices) {
                    val change = changes[i]
                    if (change.changedToUp()) change.consume()
                }
                idCollector.finish()
            } else {
                // drag returns false when the gesture is cancelled rather than lifted.
                controlHandle.cancel()
            }
        } catch (e: CancellationException) {
            controlHandle.cancel()
            throw e
        }
    }
}
