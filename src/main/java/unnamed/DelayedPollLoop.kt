/*
 * Waits in an endless loop of 500 ms delays and ends only when its coroutine is cancelled, since
 * delay then throws CancellationException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelayedPollLoop(private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    companion object {
        /** Default poll delay: 500ms */
        val delayMs = 500L
    }

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            kotlinx.coroutines.delay(delayMs)
        }
    }
}
