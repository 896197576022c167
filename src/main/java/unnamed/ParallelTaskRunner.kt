/*
 * Combines the latest values of several flows. One coroutine per flow sends each value into a
 * shared channel, tagged with the flow's index. The loop keeps the newest value for each index and
 * calls transform once every flow has produced a value. The channel closes after the last
 * collector ends, and that ends the loop.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ParallelTaskRunner(
    val collector: FlowCollector<Any?>,
    val arrayFactory: () -> Array<Any?>?,
    val transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
    val flows: Array<Flow<Any?>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val count = flows.size
        if (count == 0) return

        val sentinel = hf2.f
        val results = arrayOfNulls<Any>(count)
        // Slots that still hold the sentinel belong to flows that have not produced a value yet.
        results.fill(sentinel)

        val channel = Channel<IndexedValue<Any?>>(count)
        val remaining = AtomicInteger(count)

        for (i in 0 until count) {
            scope.launch {
                try {
                    flows[i].collect { value -> channel.send(IndexedValue(i, value)) }
                } finally {
                    if (remaining.decrementAndGet() == 0) channel.close()
                }
            }
        }

        val seen = ByteArray(count)
        var remainingCount = count

        // Batch marker: a second update from the same source within one batch ends the batch
        var marker: Byte = 0

        while (true) {
            marker++
            var msg = channel.receiveCatching().getOrNull() ?: break

            // Takes further waiting values without suspending, until the channel is empty or an
            // index repeats. With two flows, (0,a), then (1,b), then an empty channel gives one
            // transform call with [a,b].
            while (true) {
                val idx = msg.index
                val prev = results[idx]
                results[idx] = msg.value
                if (prev === sentinel) remainingCount--

                if (seen[idx] == marker) break
                seen[idx] = marker
                msg = channel.tryReceive().getOrNull() ?: break
            }

            if (remainingCount == 0) {
                val extra = arrayFactory()
                if (extra == null) {
                    transform(collector, results)
                } else {
                    results.copyInto(extra)
                    transform(collector, extra)
                }
            }
        }
    }
}
