package unnamed

import com.cybenor.music.kt.data.service.MediaPlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/**
 * The playback service's startup watchers (TaskCoroutine case 7). Each one rebuilds the
 * notification's custom buttons (startPlaybackLoop) when what they show changes: kind 0 the
 * track that plays, kind 1 the favourites table, kind 2 the desktop-lyric switch, kind 3 the
 * NetEase liked ids (ServiceTask2).
 */
class ServiceTask(
    private val service: MediaPlaybackService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> service.getController().state
                .map { it.current?.id to it.current?.sourceKey }
                .distinctUntilChanged()
                .collect { service.startPlaybackLoop() }
            1 -> service.getLibraryDao().createTabs()
                .collect { service.startPlaybackLoop() }
            3 -> service.sessionDao.likedIds.collect { service.startPlaybackLoop() }
            else -> service.getDesktopLyric().enabledBinding
                .collect { service.startPlaybackLoop() }
        }
    }
}
