package unnamed

import com.cybenor.music.kt.data.service.MediaPlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The playback service's watcher of the NetEase liked ids: ServiceTask kind 3. */
class ServiceTask2(service: MediaPlaybackService, completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    suspend (CoroutineScope) -> Unit by ServiceTask(service, completion, 3)
