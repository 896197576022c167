/*
 * Starts the private FM feature and sends press events to an interaction sink. fmPlayPrivate
 * fetches three songs, resolves a URL for the first, hands the built queue to the player, switches
 * to sequential mode, saves the FM state to preferences and launches background work for the rest.
 * fmRetry and fmUpdateState emit press-style events, and runPendingAction runs an optional hook
 * before dispatching a request.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

suspend fun fmRetry(
    source: PendingTask,
    timestamp: Long,
    retry: InteractionSink
) {
    val playback = source
    // The pending task has fully ended before the press and release pair is emitted.
    playback.cancelAndJoin()
    val pause = PressEvent(timestamp)
    val progress = ReleaseEvent(pause)
    retry.emit(pause)
    retry.emit(progress)
}

suspend fun fmPlayPrivate(
    manager: FmController
) {
    val tag = "NeteaseTiming"
    val t0 = System.currentTimeMillis()
    // The finally block clears this flag again even when fetching or playback throws.
    manager.isStarting = true
    try {
        val songs = manager.fetchPrivateFm(3)
        val msg = "fm privateFm=${System.currentTimeMillis() - t0}ms n=${songs.size}"
        Log.d(tag, msg)
        AppLog.write(LogLevel.Debug, tag, msg)
        
        if (songs.isEmpty()) {
            manager.isStarting = false
            return
        }
        
        // A non-numeric or missing id gives null, which skips the URL lookup.
        val firstId = songs.firstOrNull()?.id?.toLongOrNull()
        // A failed lookup leaves the first song on its default URL
        val briefUrl = firstId?.let { id -> runCatching { manager.songApi.fetchSongUrl(id) }.getOrNull() }
        
        val mapped = songs.mapIndexed { i, r ->
            val id = r.id.toLongOrNull() ?: 0L
            var u = songUrlFor(id)
            // Only index 0 can take the fetched URL, and only when it is non-blank.
            if (i == 0 && briefUrl != null && !briefUrl.isBlank()) {
                u = briefUrl
            }
            toQueueItem(r, i, u)
        }
        
        // Only the first start records the play mode from before FM, so later restarts keep the earliest one.
        if (manager.startSessionId == null) {
            manager.startSessionId = manager.player.state.value.mode
        }
        
        manager.queueCache.clear()
        manager.player.playListAt(0, mapped)
        val msg2 = "fm playSongs done total=${System.currentTimeMillis() - t0}ms"
        Log.d(tag, msg2)
        AppLog.write(LogLevel.Debug, tag, msg2)
        
        manager.player.queue.modified = true
        manager.player.player.play()
        manager.player.setMode(QueueMode.Sequential)
        manager.fmActive.value = true
        
        manager.prefs.edit()
            .putBoolean("fm_active", true)
            .putString("fm_mode", manager.fmMode.value.key)
            .putString("fm_scene", manager.scene.value ?: "")
            .putString("fm_scene_label", manager.sceneLabel.value ?: "")
            .apply()
        
        // The first song is skipped because its URL was already fetched; each other song gets its
        // own coroutine.
        songs.drop(1).forEach { song ->
            manager.scope.launch(block = SongPrefetchTask(song, manager, null, 17))
        }
    } finally {
        manager.isStarting = false
    }
}

suspend fun runPendingAction(
    host: ActionHost,
    dispatcher: ActionDispatcher,
    request: ActionRequest
) {
    host.beforeAction?.invoke()
    dispatcher.dispatch(request)
}

suspend fun fmUpdateState(
    retry: InteractionSink?,
    state: androidx.compose.runtime.MutableState<PressEvent?>,
    timestamp: Long
) {
    val activeManager = retry
    val currentPause = state.value
    // Any press still held is cancelled first, so the state holds at most one press.
    if (currentPause != null) {
        val progress = CancelEvent(currentPause)
        activeManager?.emit(progress)
        state.value = null
    }
    val pause = PressEvent(timestamp)
    activeManager?.emit(pause)
    state.value = pause
}
