/*
 * Caches one song's remote cover and updates shared atomic tallies. Many concurrent calls can
 * share the same counters, and every call reports progress in batches.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

suspend fun coverTask(
    task: CoverArtFetcher,
    entity: SongEntity,
    successCount: AtomicInteger,
    failCount: AtomicInteger,
    errorCount: AtomicInteger,
    totalCount: AtomicInteger,
    itemCount: Int,
    reporter: ProgressReporter,
    lastReported: AtomicInteger
) {
    try {
        if (task.cacheRemoteCover(entity)) successCount.incrementAndGet() else failCount.incrementAndGet()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorCount.incrementAndGet()
        AppLogger.error(
            "CybeNorCover",
            "封面失败 ${entity.title}: ${e.javaClass.simpleName} ${e.message}",
            null
        )
    }
    // Every item counts as processed, whether it succeeded, failed or threw.
    val processed = totalCount.incrementAndGet()
    // Reports every tenth item and the last one. For example, with itemCount 25 it reports at 10,
    // 20 and 25.
    if (processed % 10 == 0 || processed == itemCount) {
        reporter.invoke(processed, itemCount)
        // The dispatcher counter is bumped only when successes have grown since the previous
        // report.
        if (successCount.get() > lastReported.get()) {
            lastReported.set(successCount.get())
            task.dispatcher.counter.updateState(null, (task.dispatcher.counter.value as Number).toInt() + 1)
        }
    }
}
