package unnamed

/** One row of Albums (com.cybenor.music.kt.data.db.entity.AlbumEntity). SongCount is never kept up to date. */
data class AlbumEntity(
    @JvmField val id: Int = 0,
    @JvmField val title: String,
    @JvmField val name: String,
    @JvmField val artist: String,
    @JvmField val coverArtPath: String? = null,
    @JvmField val songCount: Int = 0,
    @JvmField val year: Int,
    @JvmField val artistId: Int,
    @JvmField val cover: String? = null,
    @JvmField val releaseYear: Int,
)
