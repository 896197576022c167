package unnamed

/** Id, artist id and title of an album. */
data class AlbumRecord(
    @JvmField val id: Int,
    @JvmField val artistId: Int,
    @JvmField val title: String,
) {
    /** The title, under the name the metadata backfill reads. */
    val name: String get() = title
}
