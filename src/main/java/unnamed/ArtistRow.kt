package unnamed

/** An artist list item with its song count and a sample file (one with a cover first). */
data class ArtistRow(
    @JvmField val id: Int,
    @JvmField val songCount: Int,
    @JvmField val name: String,
    @JvmField val cover: String?,
    @JvmField val sampleFilePath: String?,
) {
    /** A summary line of an artist: its song count and name (SummaryBuilder). */
    constructor(count: Int, name: String) : this(0, count, name, null, null)
}
