package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlin.coroutines.Continuation

/**
 * The loader that TaskCoroutine case 2 launches into a [JobSlot]: it takes the previous loader's
 * job over, cancels it and waits until it has ended.
 */
class SourceLoader(
    private val previous: Job?,
    @Suppress("UNUSED_PARAMETER") slot: JobSlot,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        previous?.cancelAndJoin()
    }
}
