package unnamed

/** Progress of one song download: [done] of [total] bytes written to [file]. */
data class DownloadState(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val file: String,
    @JvmField val done: Long,
    @JvmField val total: Long,
    @JvmField val status: DownloadStatus,
)
