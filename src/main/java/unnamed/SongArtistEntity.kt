package unnamed

/** One row of SongArtists: a song linked to one of its artists. */
data class SongArtistEntity(
    @JvmField val songId: Int,
    @JvmField val artistId: Int,
    @JvmField val id: Int = 0,
)
