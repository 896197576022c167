package unnamed

/** A song id with its cover art path, as read for the cover fill (LambdaDispatcher case 5). */
data class CoverArtRow(
    @JvmField val id: Int,
    @JvmField val coverArtPath: String?,
)
