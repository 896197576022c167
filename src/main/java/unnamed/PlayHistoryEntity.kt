package unnamed

/** One row of PlayHistory: a song's play count and the time (seconds) it was last played. */
data class PlayHistoryEntity(
    @JvmField val id: Int,
    @JvmField val songId: Int,
    @JvmField val playCount: Int,
    @JvmField val playedAt: Long,
)
