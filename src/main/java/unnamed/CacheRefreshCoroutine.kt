/*
 * Bridges suspend work to shared state. One helper collects a flow into a channel that several
 * collectors share, and it closes the channel once the last collector ends. Another deletes a
 * downloaded file and then runs a database transaction. A third toggles a liked id through the API
 * and updates the liked set and the message. The last two fetch the next page of 20 and append
 * only items whose ids are not already listed.
 */
package unnamed

import android.util.Log
import java.io.File
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

internal suspend fun runCacheRefreshCase0(
    sources: Array<Flow<Any?>>,
    startIndex: Int,
    remaining: AtomicInteger,
    cache: SendChannel<Any?>
) {
    // The finally block runs on success, failure and cancellation, so each collector lowers the
    // shared count exactly once.
    try {
        sources[startIndex].collect(RetryCallback(cache, startIndex))
    } finally {
        // The last collector to finish releases the shared holder.
        if (remaining.decrementAndGet() == 0) {
            cache.close()
        }
    }
}

internal suspend fun runCacheRefreshCase1(name: String?, store: DownloadCacheManager, id: Int) {
    if (name != null) {
        try {
            // Any failure to delete is swallowed so that the database transaction below still
            // runs.
            File(store.getDownloadDir(), name).delete()
        } catch (_: Throwable) {
        }
    }
    val db = store.database.libraryDao()
    Helpers.runInTransactionWithFlags<Unit>(
        SongQueries(id, 17),
        db.dispatcher,
        readOnly = false,
        inclusive = true,
    )
}

internal suspend fun runCacheRefreshCase2(entry: FlowEntry, id: String) {
    val isFavorite = entry.likedIds.value.contains(id)
    // The request asks for the opposite of the current membership.
    val target = !isFavorite
    // An exception is treated the same as a false result.
    val ok = runCatching { entry.api.updatePlaylistTrack(id, target) }.getOrDefault(false)
    Log.d("NeteaseLike", "toggle id=$id target=$target ok=$ok")
    AppLogger.log(
        LogLevel.Debug,
        "NeteaseLike",
        "toggle id=$id target=$target ok=$ok",
    )
    if (ok) {
        // The set is read again here instead of reusing the earlier snapshot, and it changes only
        // after the API reports success.
        val current = entry.likedIds.value
        val nextSet = if (target) {
            current + id
        } else {
            current - id
        }
        entry.likedIds.value = nextSet

        val msg = if (target) "已加入我喜欢的音乐" else "已取消红心"
        entry.message.value = msg
    } else {
        entry.message.value = "操作失败，请稍后再试"
    }
}

internal suspend fun runCacheRefreshCase3(state: PlaylistState, page: PlaylistPageState) {
    val old = page.tracks
    val ui = state.pageState
    // The loading flag is published before the fetch, so observers see it while the request is in
    // flight.
    ui.value = page.copy(loading = true)
    // The offset counts pages: it goes up by 1 per load, not by the number of items.
    val nextOffset = page.offset + 1
    // A failed fetch becomes an empty list, which also sets hasMore to false.
    val next = runCatching { state.api.playlistTracks(page.id, nextOffset, 20) }.getOrNull() ?: emptyList()

    // Example: old ids are 1..20 and the fetch returns 19..38, so 19 and 20 are dropped and 18
    // items are appended.
    val seen = old.map { it.id }.toSet()
    val current = ui.value
    val appended = next.filterNot { seen.contains(it.id) }
    val merged = old + appended

    ui.value = current.copy(
        tracks = merged,
        offset = nextOffset,
        loading = false,
        hasMore = next.size >= 20,
    )
}

internal suspend fun runCacheRefreshCase4(state: PlaylistState, group: SquareState) {
    val old = group.list
    val tag = group.tag
    val ui = state.squareState
    ui.value = group.copy(loadingMore = true)
    val nextOffset = group.offset + 1
    val next = runCatching {
        // The tag 推荐 is sent as a null category.
        val cat = if (tag == "推荐") null else tag
        state.api.getPlaylistsByCategory(cat, nextOffset, 20)
    }.getOrDefault(emptyList())

    val seen = old.map { it.id }.toSet()
    val current = ui.value
    val appended = next.filterNot { seen.contains(it.id) }
    val merged = old + appended

    // Other fields come from the latest state, but the list is built from the snapshot taken
    // before the fetch.
    ui.value = current.copy(
        list = merged,
        loadingMore = false,
        offset = nextOffset,
        hasMore = next.size >= 20,
    )
}
