package unnamed

/** Progress of the remote-music view model's cover fill (done of total), shown through errorState. */
class SizeCallback(private val viewModel: SmbBrowserViewModel, private val kind: Int) : (Int, Int) -> Unit {
    override fun invoke(done: Int, total: Int) {
        when (kind) {
            else -> viewModel.errorState.value = SyncProgress(done, total)
        }
    }
}
