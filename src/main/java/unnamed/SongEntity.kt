package unnamed

/** One row of Songs (com.cybenor.music.kt.data.db.entity.SongEntity), columns in table order. */
data class SongEntity(
    @JvmField val id: Int = 0,
    @JvmField val title: String,
    @JvmField val artistId: Int,
    @JvmField val albumId: Int,
    @JvmField val duration: Int,
    @JvmField val filePath: String,
    @JvmField val fileSize: Long,
    @JvmField val bitrate: Int,
    @JvmField val trackNumber: Int,
    @JvmField val year: Int,
    @JvmField val genre: String?,
    @JvmField val dateAdded: Long,
    @JvmField val dateModified: Long,
    @JvmField val coverArtPath: String?,
    @JvmField val lyricsPath: String?,
    @JvmField val source: Int,
    @JvmField val protocol: Int,
    @JvmField val remoteId: String? = null,
    @JvmField val mediaStoreId: Long = 0L,
    @JvmField val remoteCoverPath: String? = null,
) {
    /**
     * The defaults form: every field, then a mask of the ones left at their defaults (0 or null),
     * which the callers already pass as 0 or null.
     */
    constructor(
        id: Int, title: String, artistId: Int, albumId: Int, duration: Int, filePath: String, fileSize: Long,
        bitrate: Int, trackNumber: Int, year: Int, genre: String?, dateAdded: Long, dateModified: Long,
        coverArtPath: String?, lyricsPath: String?, source: Int, protocol: Int, remoteId: String?,
        mediaStoreId: Long, remoteCoverPath: String?, @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : this(
        id, title, artistId, albumId, duration, filePath, fileSize, bitrate, trackNumber, year, genre,
        dateAdded, dateModified, coverArtPath, lyricsPath, source, protocol, remoteId, mediaStoreId, remoteCoverPath,
    )

    val coverPath: String? get() = coverArtPath
}
