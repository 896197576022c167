/*
 * Backfills song covers: a transactional query loads the songs, which go with shared atomic
 * counters to a ParallelTaskRunner2, and the counter totals are then logged and returned.
 * progressCallback first receives (0, total) and is also handed to the worker.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

class CoverFillTask(
        private val repository: ImportRepository,
        private val batchSize: Int,
        private val progressCallback: (Int, Int) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope): EmptyResult {
        val start = System.currentTimeMillis()
        val songs =
                Helpers.runInTransactionWithFlags(
                        CoverQueryTask(batchSize, 9),
                        repository.repository.db,
                        true,
                        false,
                ) as List<*>
        if (songs.isEmpty()) {
            // With no songs, returns zeros without any progress call.
            return EmptyResult(0, 0, 0, 0L, 0)
        }
        val total = songs.size
        progressCallback(0, total)
        val saved = AtomicInteger(0)
        val noCover = AtomicInteger(0)
        val failed = AtomicInteger(0)
        val skipped = AtomicInteger(0)
        val errorCount = AtomicInteger(0)
        val worker = ParallelTaskRunner2(songs, repository, saved, noCover, failed, skipped, total, progressCallback, errorCount)
        // coroutineScope suspends until every coroutine the worker starts in it finishes, so the
        // counters are final when read below.
        kotlinx.coroutines.coroutineScope { worker(this) }
        val elapsed = System.currentTimeMillis() - start
        AppLogger.log(
                "CybeNorCover",
                "封面回填完成 total=$total saved=${saved.get()} noCover=${noCover.get()} failed=${failed.get()} ${elapsed}ms",
        )
        return EmptyResult(total, saved.get(), noCover.get(), elapsed, failed.get())
    }
}
