package unnamed

/** One row of PlaylistSongs: a song at a position of a playlist. */
data class PlaylistSongEntity(
    @JvmField val playlistId: Int,
    @JvmField val songId: Int,
    @JvmField val position: Int,
    @JvmField val id: Int = 0,
)
