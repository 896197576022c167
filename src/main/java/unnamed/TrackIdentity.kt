package unnamed

/** An album list item with its song count and the file of its first track. */
data class TrackIdentity(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val artist: String,
    @JvmField val coverArtPath: String?,
    @JvmField val songCount: Int,
    @JvmField val sampleFilePath: String?,
) {
    /** The album name, as the library rows read it (ActionRunnable kinds 0 and 7). */
    @JvmField val name: String = title
}
