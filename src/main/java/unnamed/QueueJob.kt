package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The job ActionHandler kind 28 launches on the library overview's view model with a song id:
 * kind 3 toggles the song's favourite mark through the repository (MediaRepository.refreshIfStale
 * removes an existing Favorites row and inserts a missing one).
 */
class QueueJob(
    @JvmField val controller: QueueController,
    @JvmField val songId: Int,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, c: Continuation<Any?>): Any? =
        suspend { controller.repository.refreshIfStale(songId) }.startCoroutineUninterceptedOrReturn(c)
}
