package unnamed

/** Helpers for queueing NetEase songs. */
object Workarounds {
    /** Stream URL a queued NetEase song starts with, before its real URL is resolved. */
    @JvmStatic
    fun callbackToken(id: Long): String = NeteasePlaylistRepository.outerFallbackUrl(id)
}

/** The queue item for this NetEase song at [insertAt], streaming from [callbackToken]. */
fun Song2.toPlaybackItem(insertAt: Int, callbackToken: String): PlaybackItem =
    SongMapper.createTrackInfo(this, insertAt, callbackToken)
