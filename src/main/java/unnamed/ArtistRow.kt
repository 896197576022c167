package unnamed

/** An artist list item with its song count and a sample file (one with a cover first). */
data class ArtistRow(
    @JvmField val id: Int,
    @JvmField val songCount: Int,
    @JvmField val name: String,
    @JvmField val cover: String?,
    @JvmField val sampleFilePath: String?,
)
