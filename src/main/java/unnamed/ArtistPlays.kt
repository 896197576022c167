package unnamed

/** An artist name with its summed play count. */
data class ArtistPlays(
    @JvmField val plays: Int,
    @JvmField val name: String,
)
