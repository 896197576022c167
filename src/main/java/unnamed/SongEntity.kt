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
    val coverPath: String? get() = coverArtPath
}
