/*
 * Emits a value every period without end. The supplier gives a base value and a running flag, and
 * while running, the clock time elapsed since that base was first seen is added to it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PollingTimerCoroutine(
    private val source: () -> Long,
    private val supplier: PlayerSupplier,
    private val period: Long
) {

    suspend fun run(collector: FlowCollector<Long>) {
        val state = PollingState(source)
        while (true) {
            val entry = supplier.invoke() as Pair<*, *>
            val value = (entry.first as Number).toLong()
            val flag = entry.second as Boolean
            val now = state.clock()
            // The base resets only when the supplied value changes. For example, value 1000 first
            // seen at clock 5000 and seen again at clock 5300 while running emits 1300.
            if (!state.useLatest || value != state.lastDelay) {
                state.baseValue = value
                state.baseTime = now
                state.lastDelay = value
                state.useLatest = true
            }
            // While running, add the clock time elapsed since the base was recorded
            val delayValue = if (!flag) {
                state.baseValue
            } else {
                var l = now - state.baseTime
                if (l < 0L) l = 0L
                l + state.baseValue
            }
            collector.emit(delayValue)
            kotlinx.coroutines.delay(period)
        }
    }
}
