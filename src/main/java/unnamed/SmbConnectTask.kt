package unnamed

import com.cybenor.music.kt.data.db.CybeNorDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A profile job of the SMB browser on IO, publishing progress in errorState and the outcome (or
 * FailedStatus) in resultState: kind 0 back-fills the tags of the profile's songs
 * (metadataBackfill, outcome BackfillResult), else syncs the profile into the Songs table with the
 * worker of its protocol (outcome SyncResult).
 */
class SmbConnectTask(
    private val viewModel: SmbBrowserViewModel,
    private val config: SyncConfig,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingFlag.value = true
        viewModel.resultState.value = null
        try {
            viewModel.resultState.value = withContext(Dispatchers.IO) {
                if (kind == 0) {
                    metadataBackfill(config, viewModel.authenticator) { done, total -> viewModel.errorState.value = SyncProgress(done, total) }
                } else {
                    val progress: (SyncProgress) -> Unit = { viewModel.errorState.value = it }
                    when (config.type) {
                        SourceType.WebDAV -> FileListLoadCoroutine(progress, WebDavClient(config), config, viewModel.dispatchers).invokeSuspend()
                        SourceType.Navidrome -> AlbumLibrarySync(progress, SubsonicClient(config), viewModel.repository).invoke()
                        SourceType.SMB -> LocalSmbScanner(viewModel.settings, config, progress).scan()
                    }
                }
            }
        } catch (t: Throwable) {
            viewModel.resultState.value = FailedStatus(t.message ?: t.javaClass.simpleName)
        } finally {
            viewModel.errorState.value = null
            viewModel.loadingFlag.value = false
        }
    }
}
