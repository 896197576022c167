package unnamed

/** The player's progress callback (kind 6): the time played is added to the statistics. */
class DownloadObserver(@JvmField val tracker: DownloadManager2, @JvmField val kind: Byte) : (Int, Long, Boolean) -> Unit {
    override fun invoke(songId: Int, positionMs: Long, playing: Boolean) {
        when (kind.toInt()) {
            else -> tracker.onProgress(songId, positionMs, playing)
        }
    }
}
