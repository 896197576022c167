package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 以 [flow] 和当前协程上下文创建 [StateProducerScope]，再交给 [body] 执行。
 *
 * [variant] 区分四个调用处，各处行为相同。
 */
class SourceCollector(
    val variant: Byte,
    private val body: suspend (StateProducerScope) -> Unit,
    private val flow: ValueState
) : suspend (CoroutineScope) -> Unit {
    /** produceState's effect as AppUtils builds it: producer, state, completion and variant. */
    @Suppress("UNCHECKED_CAST")
    constructor(body: Function2<*, *, *>, flow: ValueState, completion: Continuation<*>?, variant: Byte) :
        this(variant, body as suspend (StateProducerScope) -> Unit, flow)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // The producer scope inherits the caller's coroutine context, including its Job.
        val sink = StateProducerScope(flow, scope.coroutineContext)
        body(sink)
    }
}
