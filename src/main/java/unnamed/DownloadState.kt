package unnamed

/** Progress of one song download: [done] of [total] bytes written to [file]. */
data class DownloadState(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val file: String,
    @JvmField val done: Long,
    @JvmField val total: Long,
    @JvmField val status: DownloadStatus,
) {
    /** The status under the name StreamSyncJob reads. */
    val state: DownloadStatus get() = status

    /** The statuses under the names StreamSyncJob uses. */
    companion object {
        @JvmField val Paused = DownloadStatus.Paused
        @JvmField val Running = DownloadStatus.Running
        @JvmField val Done = DownloadStatus.Done
        @JvmField val Failed = DownloadStatus.Failed
    }
}
