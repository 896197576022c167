package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Back-fills the tags of one profile's songs (metadataBackfill) on IO, publishing progress in
 * errorState and the outcome (BackfillResult or FailedStatus) in resultState.
 */
class ClipboardHostConverter(
    private val viewModel: SmbBrowserViewModel,
    private val config: SyncConfig,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingFlag.value = true
        viewModel.resultState.value = null
        val progress: (Int, Int) -> Unit = { done, total -> viewModel.errorState.value = SyncProgress(done, total) }
        try {
            viewModel.resultState.value = withContext(Dispatchers.IO) { metadataBackfill(config, viewModel.authenticator, progress) }
        } catch (t: Throwable) {
            viewModel.resultState.value = FailedStatus(t.message ?: t.javaClass.simpleName)
        } finally {
            viewModel.errorState.value = null
            viewModel.loadingFlag.value = false
        }
    }
}
