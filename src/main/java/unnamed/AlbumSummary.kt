package unnamed

/** One album's header: names, cover, song count, year and the file of its first track. */
data class AlbumSummary(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val artist: String,
    @JvmField val coverArtPath: String?,
    @JvmField val songCount: Int,
    @JvmField val year: Int,
    @JvmField val sampleFilePath: String?,
)
