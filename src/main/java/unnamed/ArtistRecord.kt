package unnamed

/** Id and name of an artist. */
data class ArtistRecord(
    @JvmField val id: Int,
    @JvmField val name: String,
)
