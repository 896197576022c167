/*
 * ListStateLoader fills a state holder from one of two DAO queries for a key. StreamSyncJob runs
 * one download under the queue's semaphore. It skips paused or cancelled requests, publishes
 * Running progress, downloads, records the file on the queue's scope, and publishes Done or
 * Failed. The finally block frees the permit and unregisters this job.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.MutableStateHolder as ListState

internal class ListStateLoader(
    private val primary: Boolean,
    private val viewModel: ListViewModel,
    private val key: ListKey,
) {
    suspend fun invokeSuspend(state: ListState) {
        val id = key.id
        state.value = if (primary) {
            viewModel.repository.dao.loadPrimary(id)
        } else {
            viewModel.repository.dao.loadAlternate(id)
        }
    }
}

internal class StreamSyncJob(
    private val queue: DownloadQueue,
    private val request: DownloadRequest,
    private val fileName: String,
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        // Set only after acquire returns, so finally releases a permit only when one is held.
        var acquired = false
        try {
            queue.semaphore.acquire()
            acquired = true
            // Paused or cancelled requests are skipped.
            if (queue.progress.find(request.id)?.state == DownloadState.Paused) return
            val cancelled = synchronized(queue.cancelledIds) {
                queue.cancelledIds.contains(request.id)
            }
            if (cancelled) return

            queue.update(DownloadProgress(request.id, request.title, fileName, 0L, 0L, DownloadState.Running))
            // A url not starting with "http" in any case makes !! throw, which the generic catch
            // reports as Failed.
            val url = request.url.takeIf { it.startsWith("http", ignoreCase = true) }!!
            val result = queue.downloader.download(fileName, url) { downloaded, total ->
                queue.update(
                    DownloadProgress(request.id, request.title, fileName, downloaded, total, DownloadState.Running)
                )
            }
            val id = request.id
            val length = result.file.length()
            // Launched on the queue's scope, so the record runs outside this job.
            queue.scope.launch { queue.recordDownload(id, fileName, length) }
            queue.update(
                DownloadProgress(request.id, request.title, fileName, result.size, result.size, DownloadState.Done)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            queue.update(DownloadProgress(request.id, request.title, fileName, 0L, 0L, DownloadState.Failed))
        } finally {
            if (acquired) queue.semaphore.release()
            val job = scope.coroutineContext[Job]
            if (job != null) {
                // The two-argument remove drops the entry only if it still maps to this job,
                // leaving a newer job for the same id in place.
                queue.jobs.byId.remove(request.id, job)
            }
        }
    }
}
