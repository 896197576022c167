package unnamed

import kotlinx.coroutines.CoroutineScope

/** The tag back-fill of one profile: SmbConnectTask kind 0. */
class ClipboardHostConverter(viewModel: SmbBrowserViewModel, config: SyncConfig, completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    suspend (CoroutineScope) -> Unit by SmbConnectTask(viewModel, config, completion, 0)
