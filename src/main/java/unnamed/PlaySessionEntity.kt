package unnamed

/** One row of PlaySession: one play of a song, started at playedAt (seconds), listened durationMs. */
data class PlaySessionEntity(
    @JvmField val id: Int,
    @JvmField val songId: Int,
    @JvmField val playedAt: Long,
    @JvmField val durationMs: Long,
)
