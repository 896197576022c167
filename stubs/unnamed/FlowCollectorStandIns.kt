// Stand-ins for kotlinx.coroutines flow internals and kotlin.jvm.internal.Ref, under the names the
// decompiled collectors use: FlowCollector (Transform), DistinctFlowImpl (DistinctFlow), Ref.ObjectRef
// (ErrorHolder), Ref.BooleanRef (FlagHolder), Ref.IntRef (Counter), SharingCommand (FlowCommand),
// the NULL marker of the flow internals (PlaylistMetadata.UNSET) and AbortFlowException (FlowAbort).
package unnamed

import java.util.concurrent.CancellationException

/** FlowCollector: receives each value of a flow. */
interface Transform {
    suspend fun apply(value: Any?)
}

/** DistinctFlowImpl: the distinct-until-changed flow; its collector does the work. */
class DistinctFlow

/** Ref.ObjectRef. */
class ErrorHolder {
    @JvmField
    var value: Any? = null
}

/** Ref.BooleanRef. */
class FlagHolder() {
    @JvmField
    var value: Boolean = false

    constructor(@Suppress("UNUSED_PARAMETER") marker: Byte) : this()
}

/** Ref.IntRef. */
class Counter {
    @JvmField
    var value: Int = 0

    var count: Int
        get() = value
        set(v) { value = v }
}

/** SharingCommand. */
enum class FlowCommand { START, STOP, STOP_AND_RESET_REPLAY_CACHE }

/** The flow internals' NULL marker: no value seen yet. */
object PlaylistMetadata {
    @JvmField
    val UNSET: Any = Any()
}

/** AbortFlowException: thrown by a collector that stops its flow early; owner is that collector. */
class FlowAbort(@JvmField val owner: Any?) : CancellationException("Flow was aborted, no more elements needed")
