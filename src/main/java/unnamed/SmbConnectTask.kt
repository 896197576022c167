package unnamed

import com.cybenor.music.kt.data.db.CybeNorDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Syncs one profile into the Songs table with the worker of its protocol, publishing progress in
 * errorState and the outcome (SyncResult or FailedStatus) in resultState.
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
        val progress: (SyncProgress) -> Unit = { viewModel.errorState.value = it }
        try {
            val result = withContext(Dispatchers.IO) {
                when (config.type) {
                    SourceType.WebDAV -> FileListLoadCoroutine(progress, WebDavClient(config), config, viewModel.dispatchers).invokeSuspend()
                    SourceType.Navidrome -> AlbumLibrarySync(progress, SubsonicClient(config), viewModel.repository).invoke()
                    SourceType.SMB -> LocalSmbScanner(viewModel.settings, config, progress).scan()
                }
            }
            viewModel.resultState.value = result
        } catch (t: Throwable) {
            viewModel.resultState.value = FailedStatus(t.message ?: t.javaClass.simpleName)
        } finally {
            viewModel.errorState.value = null
            viewModel.loadingFlag.value = false
        }
    }
}
