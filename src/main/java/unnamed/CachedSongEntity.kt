package unnamed

/** One row of CachedSongs: the audio cache file of a song. */
data class CachedSongEntity(
    @JvmField val id: Int,
    @JvmField val songId: Int,
    @JvmField val cachedAt: Long,
    @JvmField val fileSize: Long,
    @JvmField val localPath: String,
) {
    /** The cache file's path, under the name the download cache manager reads. */
    val path: String get() = localPath
}
