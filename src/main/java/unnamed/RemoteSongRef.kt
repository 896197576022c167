package unnamed

/** Id, remote id and date added of a song from a remote source. */
data class RemoteSongRef(
    @JvmField val id: Int,
    @JvmField val dateAdded: Long,
    @JvmField val remoteId: String,
)
