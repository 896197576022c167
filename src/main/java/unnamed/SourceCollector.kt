package unnamed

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
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The producer scope inherits the caller's coroutine context, including its Job.
        val sink = StateProducerScope(flow, scope.coroutineContext)
        body(sink)
    }
}
