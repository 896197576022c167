// Stand-ins, written for this program, for the library internals (Kotlin stdlib, kotlinx-coroutines and
// Compose runtime/foundation) that the merged suspend lambda CoroutineBody reaches, under the names it
// uses: interaction emit, snapshotFlow, produceIn, bring-into-view, scrollable, the snapshot apply loop.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock

/** Runs a merged suspend lambda (a Function2 taking a continuation) as a suspending call. */
internal suspend fun runBlockBody(block: Any?, receiver: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { c -> (block as Function2<Any?, Any?, Any?>).invoke(receiver, c) }

// ---- kotlinx-coroutines ----

typealias ValueSink = FlowCollector<Any?>
typealias StartMode = CoroutineStart
typealias ReceivePipe = ReceiveChannel<Any?>
typealias Pipe = Channel<Any?>
typealias MutableFlowState = MutableStateFlow<Any?>
typealias DeferredResult = CompletableDeferred<Any?>
typealias JobBase = CompletableDeferred<Any?>
internal typealias FailedCompletion = CompletedExceptionally

/** Semaphore(permits), under the name the code creates it by. */
fun ConcurrencyLimit(permits: Int): Semaphore = Semaphore(permits)

/** A suspend lambda with a CoroutineScope receiver, for tasks handed to async and withContext. */
abstract class ScopeTask : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    abstract suspend fun run(scope: CoroutineScope): Any?

    override fun invoke(scope: CoroutineScope, c: Continuation<Any?>): Any? =
        suspend { run(scope) }.startCoroutineUninterceptedOrReturn(c)
}

/** Ref.ObjectRef: a value a suspending body hands back through a holder. */
class ValueHolder {
    @JvmField var value: Any? = null
}

/** StateFlowImpl's own accessors, as the compiled code calls them. */
fun MutableStateFlow<Any?>.getValue(): Any? = value

fun MutableStateFlow<Any?>.setValue(newValue: Any?) {
    value = newValue
}

/** updateState(expected, new): a null expected value sets unconditionally. */
fun MutableStateFlow<Any?>.updateState(expected: Any?, newState: Any?): Boolean {
    if (expected == null) {
        value = newState
        return true
    }
    return compareAndSet(expected, newState)
}

/** cancelConsumed(cause): cancels the channel once its consumer is done. */
fun ReceiveChannel<*>.cancelConsume(cause: Throwable?) {
    cancel(cause?.let { it as? kotlinx.coroutines.CancellationException ?: kotlinx.coroutines.CancellationException("Channel was consumed, consumer had failed", it) })
}

object ContinuationUtil {
    @JvmStatic
    fun intercepted(c: Continuation<Any?>): Continuation<Any?> = c.intercepted()
}

/**
 * CancellableContinuationImpl(delegate, resumeMode), with the arguments in the order the code gives
 * them: getResult returns a value that came first, or marks the caller suspended so that a later
 * resume or cancel resumes the delegate.
 */
class PendingContinuation(private val mode: Int, private val delegate: Continuation<Any?>) {
    private var state: Any? = UNDECIDED
    private var suspended = false
    private val handlers = ArrayList<Function1<Throwable?, Unit>>()

    fun initCancellability() {}

    fun invokeOnCancellation(handler: Function1<Throwable?, Unit>) {
        synchronized(this) { handlers.add(handler) }
    }

    fun resumeWith(value: Any?) = complete(Result.success(value))

    fun cancel(cause: Throwable?): Boolean {
        val error = cause ?: kotlinx.coroutines.CancellationException("Continuation cancelled")
        val done = complete(Result.failure(error))
        if (done) for (handler in synchronized(this) { handlers.toList() }) handler(error)
        return done
    }

    private fun complete(result: Result<Any?>): Boolean {
        val resumeNow: Boolean
        synchronized(this) {
            if (state !== UNDECIDED) return false
            state = result
            resumeNow = suspended
        }
        if (resumeNow) delegate.resumeWith(result)
        return true
    }

    fun getResult(): Any? = synchronized(this) {
        val current = state
        if (current === UNDECIDED) {
            suspended = true
            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        } else {
            (current as Result<Any?>).getOrThrow()
        }
    }

    private companion object {
        val UNDECIDED = Any()
    }
}

object DispatcherRegistry {
    @JvmField
    val defaultDispatcher: CoroutineContext = kotlinx.coroutines.Dispatchers.Default
}

object Awaits {
    @JvmStatic
    fun awaitAll(jobs: List<Any?>, c: Continuation<Any?>): Any? =
        suspend { (jobs as List<Deferred<Any?>>).awaitAll() }.startCoroutineUninterceptedOrReturn(c)
}

object Scopes {
    /** coroutineScope(block). */
    @JvmStatic
    fun runInScope(block: MutateBlock, c: Continuation<Any?>): Any? =
        suspend { coroutineScope { block.run() } }.startCoroutineUninterceptedOrReturn(c)
}

object ContextUtil {
    @JvmStatic
    fun newContext(scope: TaskScope, context: CoroutineContext): CoroutineContext =
        (scope as CoroutineScope).newCoroutineContext(context)
}

object Pipes {
    /** Channel(capacity, onBufferOverflow); the flags of the compiled call are not needed here. */
    @JvmStatic
    fun create(capacity: Int, flags: Int, overflow: BufferOverflow): Channel<Any?> =
        Channel(if (capacity == -2) Channel.BUFFERED else capacity, overflow)
}

/** A channel flow: what it runs in, its buffer, and the block that sends its values. */
open class ChannelSource(
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val overflow: BufferOverflow,
    @JvmField val block: suspend ProducerScope<Any?>.() -> Unit
)

/** The producer body of produceIn: runs the channel flow's block in the producer scope. */
class ProduceBlock(private val source: ChannelSource, completion: Continuation<*>?, private val kind: Int) {
    suspend fun run(scope: ProducerScope<Any?>) = source.block(scope)
}

/** ProducerCoroutine: the channel that a started producer fills. */
class ProducerJob(private val context: CoroutineContext, private val channel: Channel<Any?>) :
    ReceiveChannel<Any?> by channel {
    fun start(start: CoroutineStart, receiver: ProducerJob, block: ProduceBlock) {
        CoroutineScope(context).launch(start = start) {
            val scope = object : ProducerScope<Any?>, CoroutineScope by this,
                kotlinx.coroutines.channels.SendChannel<Any?> by channel {
                override val channel = this@ProducerJob.channel
            }
            try {
                block.run(scope)
                channel.close()
            } catch (e: Throwable) {
                channel.close(e)
                throw e
            }
        }
    }
}

object FlowEmitter {
    @JvmStatic
    fun emitAll(sink: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean, c: Continuation<Any?>): Any? =
        suspend { sink.emitAll(channel) }.startCoroutineUninterceptedOrReturn(c)
}

/** A channel flow that collects itself into a scope. */
interface ScopeCollector {
    fun collect(scope: TaskScope, sink: FlowCollector<Any?>, c: Continuation<Any?>): Any?
}

/** The receiving side of a channel, walked one element at a time. */
class PipeIterator(channel: Channel<Any?>) {
    private val iterator: ChannelIterator<Any?> = channel.iterator()

    fun hasNext(c: Continuation<Any?>): Any? = suspend { iterator.hasNext() }.startCoroutineUninterceptedOrReturn(c)

    fun next(): Any? = iterator.next()
}

/** Something whose suspending body a caller awaits: a load, an event handler. */
interface ValueLoader {
    fun load(c: Continuation<Any?>): Any?
}

interface EventSource

interface StreamHandler {
    fun handle(scope: TaskScope, source: EventSource, c: Continuation<Any?>): Any?
}

// ---- Kotlin stdlib ----

typealias WalkDirection = FileWalkDirection

/** FileTreeWalk(start, direction). */
class FileTreeWalker(start: File, direction: FileWalkDirection, flags: Int) : Sequence<File> by start.walk(direction)

/** FilteringSequence(sequence, sendWhen, predicate). */
class FilteredSequence(
    @JvmField val sequence: Sequence<File>,
    @JvmField val sendWhen: Boolean,
    @JvmField val predicate: Function1<File, Boolean>
) : Sequence<File> {
    override fun iterator(): Iterator<File> = sequence.filter { predicate(it) == sendWhen }.iterator()
}

class FilteredIterator(sequence: Sequence<File>) : Iterator<File> by sequence.iterator()

object RangeUtil {
    @JvmStatic
    fun until(from: Int, to: Int): IntRange = from until to
}

object CollectionAdds {
    @JvmStatic
    fun addAll(items: Iterable<*>, target: MutableCollection<Any?>): Boolean {
        var changed = false
        for (item in items) changed = target.add(item) or changed
        return changed
    }
}

object StringOps {
    @JvmStatic
    fun removePrefix(s: String, prefix: String): String = s.removePrefix(prefix)

    @JvmStatic
    fun isBlank(s: CharSequence): Boolean = s.isBlank()

    @JvmStatic
    fun toLongOrNull(s: String): Long? = s.toLongOrNull()
}

/** kotlin's EmptyList, under the names the code reads it by. */
class EmptyItems private constructor() {
    companion object {
        @JvmField
        val INSTANCE: List<Any?> = emptyList()

        @JvmField
        val EMPTY: List<Any?> = INSTANCE
    }
}

// ---- Compose runtime and foundation ----

typealias DoneCallback = Runnable
typealias StateProducer = MutableStateHolder
typealias WatchedState = ValueState
typealias ObservedState = ValueState

/** snapshotFlow(block): the stand-in runtime has no apply observers, so it reads once a frame. */
class SnapshotFlow(private val read: Function0<Any?>) {
    private object NOTHING

    fun collect(collector: FlowCollector<Any?>, c: Continuation<Any?>): Any? = suspend {
        var last: Any? = NOTHING
        while (true) {
            val value = read()
            if (value != last) {
                last = value
                collector.emit(value)
            }
            delay(16)
        }
    }.startCoroutineUninterceptedOrReturn(c)
}

/** MutableInteractionSource. */
open class InteractionEmitter {
    @JvmField
    val interactions = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    fun emit(interaction: Any?, c: Continuation<Any?>): Any? =
        suspend { interactions.emit(interaction) }.startCoroutineUninterceptedOrReturn(c)
}

interface InteractionEvent
interface InteractionRecord

/** MutatePriority. */
enum class MutationPriority { Default, UserInput, PreventUserInput }

/** The scope a scroll block gets. */
interface ScrollHandle {
    fun scrollBy(pixels: Float): Float
}

/** ScrollableState: scroll blocks run one at a time under its mutex, with isScrolling raised. */
open class ScrollableStateImpl(@JvmField val consume: Function1<Float, Float>) : ScrollHandle {
    @JvmField val isScrolling = MutableStateHolder(false)
    @JvmField val mutex = Mutex()
    @JvmField val scope: ScrollHandle = this

    override fun scrollBy(pixels: Float): Float = consume(pixels)
}

/** The body that MutatorMutex.mutate runs: the block, under the mutex, with its receiver. */
class MutateBlock(
    private val priority: MutationPriority,
    private val mutex: Mutex,
    private val block: Any?,
    private val receiver: Any?,
    completion: Continuation<*>?
) {
    suspend fun run(): Any? = mutex.withLock { runBlockBody(block, receiver) }
}

/** ScrollingLogic: the handle the current scroll block scrolls through. */
open class ScrollLogic(@JvmField val scrollScope: ScrollHandle) {
    @JvmField var outerScope: ScrollHandle? = null
}

interface ScrollStepScope

/** A scroll block runner: invokes the action with a continuation. */
interface ScrollBlockRunner {
    fun invoke(action: ScrollByAction, c: Continuation<Any?>): Any?
}

/** One scroll step: the distance goes through the logic's current handle. */
class ScrollByAction(@JvmField val scope: ScrollStepScope, @JvmField val logic: ScrollLogic, private val kind: Int) :
    Function1<Float, Float> {
    override fun invoke(pixels: Float): Float = (logic.outerScope ?: logic.scrollScope).scrollBy(pixels)
}

/** Where a bring-into-view request asks to be shown. */
interface BoundsSource {
    fun bounds(): Bounds?
}

/** The layout the requested bounds are measured against. */
interface BoundsTarget

/** The bounds a request currently needs, or null once its layout is gone. */
class BoundsProvider(
    @JvmField val requester: ViewRequester,
    @JvmField val source: BoundsSource,
    @JvmField val target: BoundsTarget
) {
    fun bounds(): Any? = source.bounds()
}

/** A queued bring-into-view request and the caller waiting for it. */
class BringRequest(@JvmField val bounds: BoundsProvider, @JvmField val continuation: PendingContinuation)

/** MutableVector: a growable array whose content the caller indexes directly. */
class ItemVector {
    @JvmField var content: Array<Any?> = arrayOfNulls(16)
    @JvmField var size: Int = 0

    fun add(index: Int, item: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        System.arraycopy(content, index, content, index + 1, size - index)
        content[index] = item
        size++
    }

    fun remove(item: Any?): Boolean {
        val index = (0 until size).firstOrNull { content[it] == item } ?: return false
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return true
    }
}

class RequestQueue {
    @JvmField val items = ItemVector()

    /** Resumes every waiting request and empties the queue (resumeAndRemoveAll). */
    fun resumeAll() {
        while (items.size > 0) {
            val request = items.content[items.size - 1] as BringRequest
            items.remove(request)
            request.continuation.resumeWith(Unit)
        }
    }

    /** Cancels every waiting request with the cause and empties the queue (cancelAndRemoveAll). */
    fun cancelAll(cause: Throwable?) {
        while (items.size > 0) {
            val request = items.content[items.size - 1] as BringRequest
            items.remove(request)
            request.continuation.cancel(cause)
        }
    }
}

/** Takes a cancelled caller's request out of the queue again. */
class RemoveRequest(private val queue: RequestQueue, private val request: BringRequest, private val kind: Int) :
    Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        queue.items.remove(request)
    }
}

/** ContentInViewNode: the scroll container that serves bring-into-view requests. */
open class ScrollContainerNode(@JvmField val viewport: Bounds) : BringIntoViewOwner {
    override val requests = RequestQueue()
    @JvmField var isAnimating = false
    override var isRunning: Boolean
        get() = isAnimating
        set(value) { isAnimating = value }
    override val mutex = ScrollMutex()
    override var isTracking = false

    /** Serves the queued requests: each is resumed, the container shows what the stand-in can. */
    fun launchAnimation(delayMs: Long) {
        isAnimating = true
        while (requests.items.size > 0) {
            val request = requests.items.content[requests.items.size - 1] as BringRequest
            requests.items.remove(request)
            request.continuation.resumeWith(Result.success(Unit))
        }
        isAnimating = false
    }

    companion object {
        @JvmStatic
        fun isVisible(node: ScrollContainerNode, bounds: Bounds, size: Long, offset: Long, mask: Int): Boolean {
            val v = node.viewport
            return bounds.left >= v.left && bounds.top >= v.top && bounds.right <= v.right && bounds.bottom <= v.bottom
        }
    }
}

/** BringIntoViewRequester's node: the container that answers its requests. */
open class ViewRequester(@JvmField val responder: ScrollContainerNode)

fun Bounds.intersect(other: Bounds): Bounds =
    Bounds(maxOf(left, other.left), maxOf(top, other.top), minOf(right, other.right), minOf(bottom, other.bottom))

/** The global snapshot as the apply loop reads it: the stand-in runtime writes straight through. */
object SnapshotState {
    @JvmField val lock = Any()

    @JvmField val globalSnapshot = GlobalSnapshot()

    @JvmStatic
    fun applyChanges() {
        globalSnapshot.modified = null
    }

    class GlobalSnapshot {
        @JvmField var modified: MutableSet<Any?>? = null
    }
}

object SnapshotSignals {
    @JvmField val pending = AtomicBoolean(false)
}
