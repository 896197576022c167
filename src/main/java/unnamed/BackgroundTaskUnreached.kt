// Classes that BackgroundTask only names: the five-argument form of kind 1 and kinds 11, 15, 17 and
// 19 (with the blocks they start), and the block class that kinds 2, 11 and 20 launch. Nothing in
// the tree reaches any of them; each is the smallest plain declaration that the names need.
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 1 (five-argument form): the work it runs. */
class WorkSource

/** Kind 1 (five-argument form): where the work's results go. */
class ResultSink

/** Kind 1 (five-argument form): runs the work of [WorkSource] into [ResultSink]. */
object WorkRunner {
    @JvmStatic
    fun runAll(source: WorkSource, map: ConcurrentHashMap<*, *>, sink: ResultSink, continuation: Continuation<*>): Any? = Unit
}

/** Kind 11: the items, loader and cache of a prefetch. */
class PrefetchItem

class PrefetchLoader

class PrefetchCache

/** Kind 15: the controller, model and callback handed to its main-thread block. */
class UiController

class UiModel

class UiCallback

/** Kind 15's main-thread block. */
class MainBlock(
    @JvmField val controller: UiController,
    @JvmField val model: UiModel,
    @JvmField val scope: CoroutineScope,
    @JvmField val callback: UiCallback,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, continuation: Any?): Any? = Unit
}

/** Kind 17: the key of a query. */
class QueryKey

/** Kind 17: what runs a query. */
fun interface QuerySource {
    fun query(key: QueryKey): List<*>?
}

/** Kind 17: the holder of the query source. */
class QueryHost(@JvmField val source: QuerySource)

/** Kind 17: what takes the query's list. */
fun interface ListConsumer {
    fun accept(list: List<*>?)
}

/** Kind 17's main-thread block: hands the list to the consumer. */
class ListDeliveryBlock(
    @JvmField val consumer: ListConsumer,
    @JvmField val list: List<*>?,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        consumer.accept(list)
        return Unit
    }
}

/** Kind 19: the callback its chain takes. */
class wd1

/** Kind 19: the scan result the chain collects. */
class ScanEntry(@JvmField val source: Any?)

/** Kind 19: the chain that collects the scan result. */
class ChainCollector(
    @JvmField val scope: CoroutineScope,
    @JvmField val entry: ScanEntry,
    @JvmField val callback: wd1,
    @JvmField val onResult: Function1<Any?, Any?>,
    completion: Continuation<*>?
)

/** The block that kinds 2 (kind 0 here), 11 (kind 5) and 20 (kind 7) launch. */
class CoroutineBlock(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    /** Kind 2's form, which also carries the gesture callback. */
    constructor(scope: Any?, block: Any?, state: Any?, callback: Any?, completion: Continuation<*>?, kind: Int) :
        this(scope, block, state, completion, kind) {
        fourth = callback
    }

    @JvmField
    var fourth: Any? = null

    override fun invoke(receiver: Any?, continuation: Any?): Any? = Unit
}
