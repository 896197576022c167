/*
 * Invoking it calls the stored suspending callback with the stored SongQueries value and the
 * pointer change's position, suspending until that callback returns.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope

class DelayTask(
        private val scheduler: suspend (SongQueries, Offset) -> Unit,
        private val clock: SongQueries,
        private val item: PointerInputChange,
        private val kind: Byte,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scheduler(clock, item.position)
    }
}
