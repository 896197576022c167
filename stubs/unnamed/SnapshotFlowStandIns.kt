// Stand-ins for the Compose runtime parts that snapshotFlow uses (ServiceTaskCoroutine kind 3): the
// read counter that runs the block, its read tracker and the channel that hears of applied changes.
// The stand-in runtime reports no applied snapshot changes to it, so the flow emits the block's
// first value and then waits.
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/** Runs the block while its reads are tracked. */
class CounterState(@JvmField var count: Int) {
    @JvmField
    var tracker: Any? = null

    fun read(channel: Channel<Any?>, block: Callback): Any? = block.run()
}

/** A read tracker that can be detached from its channel and disposed. */
interface TrackerHandle {
    fun detach(channel: Any?)

    fun dispose()
}

/** The tracker of the states a block reads. */
class ReadTracker : TrackerHandle {
    @JvmField
    var disposed = false

    override fun detach(channel: Any?) {}

    override fun dispose() {
        disposed = true
    }
}

/** Channel(capacity, onBufferOverflow): mask bit 2 leaves the overflow at SUSPEND. */
object LazyLoader {
    @JvmStatic
    fun create(capacity: Int, mask: Int, onUndelivered: Any?): Channel<Any?> =
        Channel(if (capacity == 1 && (mask and 2) != 0) Channel.CONFLATED else capacity, BufferOverflow.SUSPEND)
}
