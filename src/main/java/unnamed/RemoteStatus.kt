package unnamed

/** What the remote-music screen shows under the profile list. */
interface RemoteStatus

object NeedHostStatus : RemoteStatus {
    @JvmField
    val instance: NeedHostStatus = this
}

/** Result of testing a connection. */
data class TestResult(@JvmField val message: String, @JvmField val success: Boolean) : RemoteStatus

data class FailedStatus(@JvmField val message: String) : RemoteStatus

/** Progress of a running sync: songs processed of the total (0 of 0 while listing). */
data class SyncProgress(@JvmField val done: Int, @JvmField val total: Int)

/**
 * Result of a sync: entries listed, audio files among them, songs added, time taken and songs
 * updated, plus songs removed.
 */
data class SyncResult(
    @JvmField val scanned: Int,
    @JvmField val total: Int,
    @JvmField val added: Int,
    @JvmField val elapsedMs: Long,
    @JvmField val updated: Int,
    @JvmField val removed: Int = 0,
) : RemoteStatus
