package unnamed

/** One file or directory listed on a WebDAV, OpenList or SMB server. */
data class RemoteEntry(
    @JvmField val name: String,
    @JvmField val path: String,
    @JvmField val isDirectory: Boolean,
    @JvmField val size: Long = 0L,
)
