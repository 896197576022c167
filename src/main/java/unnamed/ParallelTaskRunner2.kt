/*
 * Starts one async coverTask per entry of urls in the given scope and awaits them all, returning
 * results in the order of urls. The tasks run on an IO dispatcher view limited to four threads at
 * a time, and concurrency is only passed on to coverTask. Every task gets the shared atomic
 * counters and the progress callback. Each entry must be a SongEntity, or the cast fails inside
 * its task.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.concurrent.atomic.AtomicInteger

class ParallelTaskRunner2(
    private val urls: List<*>,
    private val fetcher: ImportRepository,
    private val doneCount: AtomicInteger,
    private val successCount: AtomicInteger,
    private val errorCount: AtomicInteger,
    private val skippedCount: AtomicInteger,
    private val concurrency: Int,
    private val progress: (Int, Int) -> Unit,
    private val retryCount: AtomicInteger
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Any?> {
        val bitmapCache = Dispatchers.IO.limitedParallelism(4)
        val deferreds = urls.map { entry ->
            scope.async(bitmapCache) {
                coverTask(fetcher, entry as SongEntity, doneCount, successCount, errorCount, skippedCount, concurrency, progress, retryCount)
            }
        }
        return deferreds.awaitAll()
    }
}
