package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs the cover fill of one song source (1 WebDAV, 2 SMB) as a coroutine block. */
class CoverFetchTask(
    private val repository: ImportRepository,
    private val source: Int,
    private val progress: (Int, Int) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> SizeSummary {
    override suspend fun invoke(scope: CoroutineScope): SizeSummary = CoverFillTask(repository, source, progress).invoke(scope)
}
