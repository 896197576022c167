package unnamed

/** Everything the song info sheet shows about one song, play count included. */
data class SongDetail(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val artist: String,
    @JvmField val album: String,
    @JvmField val genre: String?,
    @JvmField val year: Int,
    @JvmField val trackNumber: Int,
    @JvmField val durationSeconds: Int,
    @JvmField val bitrate: Int,
    @JvmField val fileSize: Long,
    @JvmField val filePath: String,
    @JvmField val coverArtPath: String?,
    @JvmField val lyricsPath: String?,
    @JvmField val source: Int,
    @JvmField val playCount: Int,
    @JvmField val dateAdded: Long,
    @JvmField val dateModified: Long,
    @JvmField val artistId: Int,
    @JvmField val albumId: Int,
)
