package unnamed

/** A song with its summed play count. */
data class SongPlayCount(
    @JvmField val id: Int,
    @JvmField val playCount: Int,
    @JvmField val title: String,
    @JvmField val artist: String,
)
