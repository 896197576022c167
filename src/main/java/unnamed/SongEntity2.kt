package unnamed

/** A song list item: the song with its artist and album names. */
data class SongEntity2(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val artist: String,
    @JvmField val album: String,
    @JvmField val durationSeconds: Int,
    @JvmField val filePath: String,
    @JvmField val coverArtPath: String?,
    @JvmField val mediaStoreId: Long,
    @JvmField val source: Int,
    @JvmField val protocol: Int,
    @JvmField val dateAdded: Long,
) {
    /** The cover art to show (its cover file) and the file it falls back to for embedded art. */
    @JvmField val coverUri: String? = coverArtPath
    @JvmField val coverFallback: String = filePath

    /** The duration in seconds, under the name the playlist import reads. */
    val stableKey: Int get() = durationSeconds
}
