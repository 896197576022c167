package unnamed

import android.widget.Magnifier
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext

class BackgroundTask(private val target: Any, private val kind: Byte) {
    suspend fun run() {
        when (kind.toInt()) {
            0 -> {
                val holder = target as MagnifierHolder
                // Waits for the first signal from the channel; after that, each signal leads to at
                // most one magnifier update.
                holder.cache?.receive()
                while (true) {
                    if (holder.batch != null) {
                        val filter = SequenceFilter(13)
                        // Waits for the next frame, then reads batch again because it may have
                        // been cleared in the meantime.
                        FrameClocks.of(coroutineContext).withFrame(VoidFn(filter, 1))
                        holder.batch?.let {
                            (it.magnifier as Magnifier).update()
                        }
                    }
                    holder.cache?.receive()
                }
            }
            1 -> {
                val repository = target as DownloadRepository
                // Polls every 20 seconds and refreshes only while active; the loop ends only
                // through cancellation.
                while (true) {
                    delay(20000L)
                    if (repository.active.value as Boolean) {
                        repository.refresh()
                    }
                }
            }
            else -> {
                val pointerTarget = target as ProgressRange
                with(pointerTarget.handler) { pointerTarget.invoke() }
            }
        }
    }
}
