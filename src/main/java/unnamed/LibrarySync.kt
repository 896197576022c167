package unnamed

import kotlinx.coroutines.CoroutineScope

/** The player's song-changed callback (kind 7): a song that starts playing is counted in the statistics. */
class LibrarySync(
    @JvmField val tracker: DownloadManager2,
    @JvmField val controller: PlaybackController,
    @JvmField val scope: CoroutineScope,
    @JvmField val api: NeteaseMusicApi,
    @JvmField val kind: Byte
) : (Int) -> Unit {
    override fun invoke(songId: Int) {
        when (kind.toInt()) {
            else -> tracker.onSongStarted(songId)
        }
    }
}
