package unnamed

import com.cybenor.music.kt.data.service.MediaPlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The playback service's watcher of the NetEase liked ids (TaskCoroutine case 7): a change
 * rebuilds the notification's favourite button.
 */
class ServiceTask2(
    private val service: MediaPlaybackService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        service.sessionDao.likedIds.collect { service.startPlaybackLoop() }
    }
}
