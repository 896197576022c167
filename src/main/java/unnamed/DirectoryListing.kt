@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

/**
 * What the remote folder browser shows: the folder, its subfolders (or the server's shares when
 * [pickingShare]), whether it is loading, an error, and how many plain files the folder holds.
 */
data class DirectoryListing @JvmOverloads constructor(
    @JvmField val path: String,
    @JvmField val entries: List<Any?>,
    @JvmField val loading: Boolean,
    @JvmField val error: String?,
    @JvmField val pickingShare: Boolean = false,
    @JvmField val fileCount: Int = 0,
)

/** A listed SMB folder (or share list) before it is turned into a [DirectoryListing]. */
class RemoteListing(
    @JvmField val entries: List<Any?>,
    @JvmField val pickingShare: Boolean,
    @JvmField val fileCount: Int,
) : java.io.Serializable

/** The share names of one server and login, kept for a minute. */
class ShareListCache(
    @JvmField val key: String,
    @JvmField val shares: List<*>,
    @JvmField val createdAt: Long,
)

/** Main-thread delivery of an SMB listing (BackgroundTask kind 13) into the browser state. */
class ContinuationBlock(
    private val viewModel: SmbBrowserViewModel,
    private val outcome: Any?,
    private val path: String,
    private val handle: FileHandle,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // BackgroundTask hands a failed listing over as a Result.Failure.
        val error = (outcome as? Result.Failure)?.exception ?: (outcome as? Throwable)
        viewModel.pathState.value = if (error == null && outcome is RemoteListing) {
            DirectoryListing(path, outcome.entries, false, null, outcome.pickingShare, outcome.fileCount)
        } else {
            // On failure the requested path stays with an empty list; a message-less error shows
            // its class name.
            val reason = error?.message ?: error?.javaClass?.simpleName ?: "SMB"
            DirectoryListing(path, emptyList(), false, reason, (handle.share ?: "").isBlank(), 0)
        }
    }
}
