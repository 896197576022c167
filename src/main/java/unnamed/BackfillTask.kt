/*
 * Backfills tag metadata for a list of songs concurrently and reports progress as each one
 * finishes. The secondary constructor stores the songs. invoke passes them to resolveAll, which
 * starts one resolveOne per song on a four-thread IO dispatcher and awaits them all, and each
 * resolveOne bumps the shared counter.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.Continuation

class BackfillTask(
    private val completedCounter: AtomicInteger,
    private val total: Int,
    private val onProgress: (Int, Int) -> Unit,
    private val resolver: AudioTagResolver,
    private val existingMap: LinkedHashMap<*, *>,
    private val playlistIdsMap: LinkedHashMap<*, *>,
    private val overwriteExisting: Boolean
) : suspend (CoroutineScope) -> List<Pair<TrackInfo?, Int>> {
    /** The songs that invoke resolves. */
    private var tracks: List<SongEntity> = emptyList()

    /** The task as metadataBackfill runs it in coroutineScope: folderMap and albumMap are the artist and album names by id. */
    constructor(
        tracks: List<SongEntity>,
        progress: AtomicInteger,
        total: Int,
        onProgress: (Int, Int) -> Unit,
        resolver: AudioTagResolver,
        folderMap: LinkedHashMap<Int, String>,
        albumMap: LinkedHashMap<Int, String>,
        isWebDav: Boolean,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
    ) : this(progress, total, onProgress, resolver, folderMap, albumMap, isWebDav) {
        // isWebDav is passed on as overwriteExisting, and the two maps become existingMap and
        // playlistIdsMap, in that order.
        this.tracks = tracks
    }

    override suspend fun invoke(scope: CoroutineScope): List<Pair<TrackInfo?, Int>> = resolveAll(scope, tracks)

    suspend fun resolveOne(song: SongEntity): Pair<TrackInfo?, Int> {
        val result = runCatching {
            resolver.backfill(song, existingMap, playlistIdsMap, overwriteExisting)
        }

        // The counter rises on success and failure alike, so progress counts attempts. With total
        // 25 the callback fires at 10, 20 and 25.
        val completed = completedCounter.incrementAndGet()
        if (completed % 10 == 0 || completed == total) onProgress(completed, total)

        // The backfill failure is caught above, so a bad song does not cancel its siblings. The
        // Int is 1 for a failure and 0 for success.
        return result.fold(
            onSuccess = { Pair(it, 0) },
            onFailure = { e ->
                AppLogger.error("CybeNorBackfill", "补全失败 ${song.title}: ${e.message}", null)
                Pair(null, 1)
            }
        )
    }

    suspend fun resolveAll(scope: CoroutineScope, songs: List<SongEntity>): List<Pair<TrackInfo?, Int>> {
        // 所有条目共用一个并发度为 4 的 IO 调度器
        val dispatcher = Dispatchers.IO.limitedParallelism(4)
        // awaitAll returns the results in the order of songs, whatever order they finish in.
        return songs.map { song ->
            scope.async(dispatcher) { resolveOne(song) }
        }.awaitAll()
    }
}
