/*
 * Fills in missing metadata for WebDAV and SMB tracks and reports counts plus elapsed
 * milliseconds. It loads candidate tracks, then builds id-to-name and reverse lookup maps from
 * folder and album records. Tracks are resolved concurrently in one coroutine scope that shares an
 * atomic progress counter. The resolved tracks are then written back in batches, with a final
 * progress call and a log line.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.coroutineScope

suspend fun metadataBackfill(
    config: SyncConfig,
    provider: AudioTagResolver,
    progress: (Int, Int) -> Unit,
): BackfillResult {
    val dispatcher = provider.source.dispatcher
    val startTime = SystemClock.elapsedRealtime()
    // Navidrome sources return an all-zero result at once, before any query or timing is taken.
    val selectionType = when (config.type) {
        SourceType.WebDAV -> 1
        SourceType.SMB -> 2
        SourceType.Navidrome -> return BackfillResult(0, 0, 0, 0, 0)
    }

    val tracks: List<SongEntity> = dispatcher.runInTransactionWithFlags(
        SongQueries(selectionType, 10),
        true, false
    )

    // With no candidate tracks only the elapsed time is non-zero.
    if (tracks.isEmpty()) {
        val endTime = SystemClock.elapsedRealtime()
        return BackfillResult(0, 0, 0, endTime - startTime, 0)
    }

    val totalTracks = tracks.size

    // putIfAbsent keeps the first record for a duplicate id or name, so later duplicates never
    // overwrite a mapping.
    val folderMap = LinkedHashMap<Int, String>()
    val folderMapByName = LinkedHashMap<String, Int>()
    val folders: List<ArtistRecord> = dispatcher.runInTransactionWithFlags(QueryDispatcher(20), true, false)
    for (folder in folders) {
        folderMap.putIfAbsent(folder.id, folder.name)
        folderMapByName.putIfAbsent(folder.name, folder.id)
    }

    // Albums are keyed by name and artist id together, so two artists can each have an album with
    // the same name.
    val albumIdMap = LinkedHashMap<Pair<String, Int>, Int>()
    val albumMap = LinkedHashMap<Int, String>()
    val albums: List<AlbumRecord> = dispatcher.runInTransactionWithFlags(QueryDispatcher(21), true, false)
    for (album in albums) {
        albumMap.putIfAbsent(album.id, album.name)
        albumIdMap.putIfAbsent(Pair(album.name, album.artistId), album.id)
    }

    val isWebDav = config.type == SourceType.WebDAV
    val resolvedTracks = coroutineScope(
        BackfillTask(
            tracks = tracks,
            progress = java.util.concurrent.atomic.AtomicInteger(0),
            total = totalTracks,
            onProgress = progress,
            resolver = provider,
            folderMap = folderMap,
            albumMap = albumMap,
            isWebDav = isWebDav,
            continuation = null
        )
    )
    // A null first element marks a skipped track, and the second element holds that track's
    // failure count.
    val resolvedList = resolvedTracks.mapNotNull { it.first }
    val failedCount = resolvedTracks.sumOf { it.second }

    var updated = 0
    // Batches of 50; for example, 120 resolved tracks give three calls of 50, 50 and 20, and their
    // returned counts add up to updated.
    val chunks = resolvedList.chunked(50)
    for (chunk in chunks) {
        updated += provider.buildTrackList(chunk, folderMapByName, albumIdMap)
    }

    progress(totalTracks, totalTracks)
    AnalyticsLogger.info(
        "CybeNorBackfill",
        "补全元数据完成 total=${totalTracks} updated=$updated skipped=${totalTracks - resolvedList.size} failed=$failedCount"
    )

    val endTime = SystemClock.elapsedRealtime()
    // Skipped is total minus resolved; for example, 30 tracks with 27 resolved give 3 skipped.
    return BackfillResult(totalTracks, updated, totalTracks - resolvedList.size, endTime - startTime, failedCount)
}
