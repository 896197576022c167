// Stand-ins, written for this program, for the library internals (Compose foundation/ui, kotlinx-coroutines
// flow operators, androidx.lifecycle's Lifecycle.State) that the merged flow collector EventDispatcher reaches, under the
// names it uses: stylus handwriting, the channel-sending and first() collectors, interaction lists,
// a lifecycle-observing node and an offset cell.
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.channels.SendChannel

/** The view that a stylus handwriting request starts on. */
class HandwritingTarget(@JvmField val view: View) {
    fun inputMethodManager(): InputMethodManager =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}

/** SendingCollector: each value goes to the channel. */
class ValueSender(@JvmField val target: SendChannel<Any?>)

/** The marker that channel-based flow operators send in place of null. */
@JvmField
val NULL_VALUE: Any = object {
    override fun toString() = "NULL"
}

/** The result cell of first()/firstOrNull(). */
class ObjectHolder {
    @JvmField
    var value: Any? = null
}

/** AbortFlowException: ends a collection early; owner is the collector that threw it. */
class FlowAbortException(@JvmField val owner: Any) :
    kotlinx.coroutines.CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable = this
}

/** Interaction, under the name these callers use. */
typealias UserInteraction = InteractionEvent

/** PressInteraction.Press. */
class PressStarted(@JvmField val pressPosition: Long) : InteractionEvent

/** PressInteraction.Release. */
class PressReleased(@JvmField val press: PressStarted) : InteractionEvent

/** PressInteraction.Cancel. */
class PressCancelled(@JvmField val press: PressStarted) : InteractionEvent

/** DragInteraction.Start. */
class DragStarted : InteractionEvent

/** DragInteraction.Stop. */
class DragStopped(@JvmField val start: DragStarted) : InteractionEvent

/** DragInteraction.Cancel. */
class DragCancelled(@JvmField val start: DragStarted) : InteractionEvent

/** The list of ongoing interactions that collectIs…AsState keeps. */
class InteractionList : ArrayList<InteractionEvent>()

/** Lifecycle.State, in the same order. */
enum class LifecycleStage { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

/** The item a node holds until its lifecycle lets it hand the item on. */
class PendingItem(@JvmField val value: Any?)

/** Takes a pending item. */
fun interface ItemConsumer {
    fun accept(item: Any?)
}

/** The composition local that provides the ItemConsumer. */
@JvmField
val LocalItemConsumer = CompositionLocal(null)

/** Holds the pending item of a node in a state cell. */
class PendingHolder {
    @JvmField
    val pending: Any = MutableStateHolder(null)
}

/** A modifier node that reads composition locals and holds a pending item. */
open class ContentNode {
    @JvmField
    val holder = PendingHolder()

    @JvmField
    val locals = HashMap<CompositionLocal, Any?>()
}

/** currentValueOf(local) on a node: the value provided to it, else the local's default. */
fun readLocal(node: ContentNode, local: CompositionLocal): Any? =
    if (node.locals.containsKey(local)) node.locals[local] else local.defaultValue()

/** A node whose offset is written from outside the composition. */
class OffsetHolder {
    @JvmField
    val offset = AtomicReference(0f)
}
