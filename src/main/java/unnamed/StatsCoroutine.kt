package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The producers of the library overview's figures (LibraryComponentsKt.StatsScreen, produceState):
 * kind 0 the free bytes of the app's files directory (TaskCoroutine case 6, on the IO dispatcher),
 * kind 1 the size, bitrate and artist of every local song, kind 2 the total size of the local
 * songs paired with the time it was read.
 */
class StatsCoroutine(
    @JvmField val vm: QueueController,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : Function2<Any?, Continuation<Any?>, Any?> {

    @Suppress("UNCHECKED_CAST")
    private val body: suspend (StateProducerScope) -> Unit = { scope ->
        when (kind.toInt()) {
            0 -> scope.value = withContext(Dispatchers.IO, TaskCoroutine(vm, null, 6.toByte()) as suspend CoroutineScope.() -> Any?)
            1 -> scope.value = vm.songSummaries()
            else -> scope.value = vm.repository.getSyncTimestamp()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        (body as Function2<Any?, Continuation<Any?>, Any?>).invoke(scope, continuation)
}
