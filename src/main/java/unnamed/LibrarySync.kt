package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The player's song-changed callback (kind 7): a library song that starts playing (a positive id)
 * is counted in the statistics, and a NetEase song (a negative id, its key "netease:ID") is
 * reported to the account's play log (CoroutineBody case 19).
 */
class LibrarySync(
    @JvmField val tracker: DownloadManager2,
    @JvmField val controller: PlaybackController,
    @JvmField val scope: CoroutineScope,
    @JvmField val api: NeteaseMusicApi,
    @JvmField val kind: Byte
) : (Int) -> Unit {
    override fun invoke(songId: Int) {
        when (kind.toInt()) {
            else -> {
                if (songId > 0) tracker.onSongStarted(songId)
                val item = controller.state.value.current ?: return
                val key = item.sourceKey ?: return
                @Suppress("UNCHECKED_CAST")
                if (key.startsWith("netease:")) scope.launch(block = CoroutineBody(api, key, item, null, 19) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
