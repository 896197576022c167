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
) {
    /**
     * The defaults form: title, name, artist, cover path, year, artist id and release year; the
     * id, song count and cover keep their defaults (the mask marks them so).
     */
    constructor(title: String, name: String, artist: String, coverArtPath: String?, year: Int, artistId: Int, releaseYear: Int, @Suppress("UNUSED_PARAMETER") mask: Int) :
        this(0, title, name, artist, coverArtPath, 0, year, artistId, null, releaseYear)
}
