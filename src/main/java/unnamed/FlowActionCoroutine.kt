/*
 * Holds three suspend actions for liking songs, connecting SMB configs and resolving a pending
 * emphasis state. Each swallows its failure or reports it through view-model state, so none of
 * them throws to the caller.
 */
package unnamed

suspend fun likeSongAction(download: DownloadRepository, songId: String, liked: Boolean) {
    // Failures are ignored.
    try {
        download.repository.likeSong(songId, liked)
    } catch (e: Throwable) {
    }
}

/**
 * On success an enabled row also triggers a connect; a disabled row only runs the transaction.
 */
suspend fun smbConnectAction(enable: Boolean, viewModel: SmbBrowserViewModel, config: SyncConfig) {
    try {
        Helpers.runInTransactionWithFlags<Any?>(
            ConnectBlock(enable, config.id),
            viewModel.context.dispatcher, false, true
        )
    } catch (t: Throwable) {
        // A null message falls back to the exception's simple class name, so the failed status is
        // never empty.
        val message = t.message ?: t.javaClass.simpleName
        viewModel.resultState.value = FailedStatus(message)
        return
    }
    // The early return above means a failed transaction never reaches this connect.
    if (enable) {
        // The row is enabled now, so the profile is synced as enabled.
        viewModel.connect(config.copy(enabled = true))
    }
}

suspend fun flowStateAction(state: MutableStateHolder, flag: Boolean, retry: Retryable?) {
    // Returns when nothing is pending; a non-null value of another type fails this cast.
    val value = state.value as HighEmphasisStart? ?: return
    val event = if (flag) HighEmphasisEnd(value) else HighEmphasisCancel(value)
    retry?.emit(event)
    // Cleared after emitting, so a second call finds null and does nothing.
    state.value = null
}
