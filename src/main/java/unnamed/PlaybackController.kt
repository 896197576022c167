/*
 * Drives a lazily built ExoPlayer from a PlayQueue. Each operation edits the queue, then either
 * rebuilds the player's media items from queue.playOrder() or seeks within them, publishes a
 * PlayerState and writes a snapshot on the IO dispatcher. indexById and the playlist flow both
 * come from updateIndex and must be refreshed whenever that order changes. Output volume is
 * baseVolume times fadeVolume times sleepVolume. start() must run once on the main thread first.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class PlaybackController(
    context: Context,
    audioCache: AudioCache,
    @JvmField
    val preferences: AppPreferences,
    @JvmField
    val scope: CoroutineScope
) : PlaybackPort {
    companion object {
        @JvmStatic
        fun toMediaItem(item: PlaybackItem): MediaItem =
            MediaItem.Builder().apply {
                val source = item.url
                setUri(if (source.contains("://", false)) Uri.parse(source) else Uri.fromFile(File(source)))
                setMediaId(item.id.toString())
                // Only keys starting with netease: are set as a custom cache key.
                item.sourceKey
                    ?.takeIf { it.startsWith("netease:", false) }
                    ?.let { setCustomCacheKey(it) }

                // A non-blank local cover wins over the remote one. A value starting with http, in
                // any case, is parsed as a URI and any other is read as a file path; a failure
                // there leaves the item without artwork.
                val cover = item.coverArtPath?.takeIf { !it.isBlank() } ?: item.remoteCoverPath?.takeIf { !it.isBlank() }
                val artworkUri = cover?.let {
                    if (it.startsWith("http", true)) Uri.parse(it)
                    else runCatching { Uri.fromFile(File(it)) }.getOrNull()
                }

                setMediaMetadata(MediaMetadata.Builder().apply {
                    setTitle(item.title)
                    setArtist(item.artist)
                    setAlbumTitle(item.album)
                    setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC)
                    // Duration is held in seconds, so 215 gives 215000 ms, and zero or less leaves
                    // it unset.
                    setDurationMs(if (item.duration > 0) item.duration * 1000L else null)
                    if (artworkUri != null) setArtworkUri(artworkUri)
                }.build())
            }.build()

        /** Java's form of [updateState]: bit 0 of [mask] takes the queue's current item, bit 1 no error. */
        @JvmStatic
        fun updateState(controller: PlaybackController, current: PlaybackItem?, error: String?, mask: Int) =
            controller.updateState(if (mask and 1 != 0) controller.queue.current() else current, if (mask and 2 != 0) null else error)
    }

    @JvmField
    val appContext: Context = context.applicationContext
    @JvmField
    val queue = PlayQueue()
    /**
     * Maps item id to its position in the last list given to updateIndex. With duplicate ids the
     * later position wins.
     */
    @JvmField
    val indexById = HashMap<Int, Int>()

    @JvmField
    val mutableState = MutableStateFlow(PlayerState(null, false, false, QueueMode.ListRepeat, false, 0, 0L, null))
    val state: StateFlow<PlayerState> = mutableState.asStateFlow()

    val mutablePlaylist = MutableStateFlow<List<PlaybackItem>>(emptyList())
    @JvmField
    val playlist: StateFlow<List<PlaybackItem>> = mutablePlaylist.asStateFlow()
    fun getPlaylist(): StateFlow<List<PlaybackItem>> = playlist

    /**
     * The player is created on the first read of player, which start() performs on the main
     * thread.
     */
    val playerLazy = lazy(PlayerSupplier(this, 0))
    val noisyReceiver = NoisyReceiver(this, 3)
    override var baseVolume = 1.0f
    var fadeSeconds = 4
    var fadeState = PlayState.Idle
    var fadeVolume = 1.0
    var currentTrackId = -1
    var lastLoggedBucket = -1

    @JvmField
    val sleepTimer = MutableStateFlow(SleepTimerState())
    val equalizerState: StateFlow<SleepTimerState> = sleepTimer.asStateFlow()

    @JvmField
    var sleepVolume = 1.0
    /**
     * Id of the last song passed to onSongChanged, used to fire that callback once per song.
     */
    val lastReported = SongIdHolder()
    @JvmField
    val playerListener = PlaybackListener(this)

    @JvmField
    var positionJob: Job? = null
    @JvmField
    var outerUrlHandler: CoroutineBody? = null
    @JvmField
    var onSongChanged: ((Int) -> Unit)? = null
    @JvmField
    var progressListener: ((Int, Long, Boolean) -> Unit)? = null
    @JvmField
    var audioSessionCallback: ((Int) -> Unit)? = null
    @JvmField
    var crossfadeJob: Job? = null
    @JvmField
    var lastErrorTime = 0L
    @JvmField
    var sleepJob: Job? = null
    var started = false
    var crossfadeEnabled = false
    var fadeElapsed = 0.0
    @JvmField
    var lastTickMs = 0L
    @JvmField
    var stateJob: Job? = null

    override val player: ExoPlayer get() = playerLazy.value as ExoPlayer

    suspend fun restore() {
        // Reads the saved snapshot off the main thread. A missing or empty snapshot leaves the
        // player untouched.
        val snapshot = withContext(Dispatchers.IO, TaskCoroutine(this, null, 9) as suspend CoroutineScope.() -> Any?) as QueueSnapshot? ?: return
        val items = snapshot.items
        if (items.isEmpty()) return
        // So does playback started while the snapshot was read.
        if (player.mediaItemCount > 0) return
        val index = snapshot.position
        val mode = snapshot.mode
        queue.items.apply { clear(); addAll(items) }
        queue.shuffledItems.apply { clear(); if (mode == QueueMode.Shuffle) addAll(items) }
        // A saved position outside the list leaves no current item; for example, position 7 with 5
        // items gives -1.
        queue.currentIndex = if (index < 0 || index >= items.size) -1 else index
        queue.history.clear()
        queue.applyMode(mode)
        queue.onChanged()
        val list = queue.playOrder()
        updateIndex(list)
        @Suppress("UNCHECKED_CAST")
        val mediaItems = withContext(Dispatchers.IO, TaskCoroutine(list, this, null, 8) as suspend CoroutineScope.() -> Any?) as List<MediaItem>
        if (player.mediaItemCount == 0) {
            applyMediaItems(0L, mediaItems, false)
            player.playWhenReady = false
            updateState()
        }
    }

    override fun updateVolume() {
        if (!started) return
        // The product is clamped to 0..1, so base 0.8, fade 0.5 and sleep 1.0 give 0.4. Nothing
        // reaches the player before start().
        player.volume = (baseVolume * (fadeVolume * sleepVolume)).toFloat().coerceIn(0f, 1f)
    }

    fun start() {
        if (started) return
        check(Looper.myLooper() == Looper.getMainLooper()) { "PlayerController.start() 必须在主线程调用" }
        started = true
        player
        scope.launch(block = PlaybackLoopCoroutine(this, 0))
        try {
            // Registration failures are ignored, so the controller still runs without the
            // noisy-audio broadcast.
            appContext.registerReceiver(noisyReceiver, IntentFilter("android.media.AUDIO_BECOMING_NOISY"))
        } catch (_: Throwable) {}
    }

    fun stopAndClear() {
        val empty = emptyList<PlaybackItem>()
        queue.setItems(empty)
        player.stop()
        player.clearMediaItems()
        mutablePlaylist.value = empty
        indexById.clear()
        updateState(null)
        saveSnapshot()
    }

    fun playItem(item: PlaybackItem) {
        val id = item.id
        val index = indexById[id]
        // An id missing from indexById causes a rebuild from the queue that plays the queue's
        // current item from 0 ms, which need not be this item.
        if (index == null) {
            rebuildMediaItems(0L, true)
            return
        }
        // If the same media is already loaded but paused, it resumes from its position instead of
        // restarting.
        if (player.currentMediaItem?.mediaId == id.toString() && !player.isPlaying) {
            player.play()
            updateState(item)
            return
        }
        // Remote items whose url contains outer/url go to a coroutine when outerUrlHandler is set,
        // and the player is not touched here.
        if (item.isRemote && item.url.contains("outer/url", false) && outerUrlHandler != null) {
            scope.launch(block = CoroutineBody(this, item, null, 20) as suspend CoroutineScope.() -> Unit)
            return
        }
        player.seekTo(index, 0L)
        // After a playback error the player is idle and plays nothing until it is prepared again.
        player.prepare()
        player.playWhenReady = true
        updateState(item)
    }

    override fun addSong(item: PlaybackItem, playNext: Boolean) {
        if (playNext) {
            val shuffled = queue.shuffledItems
            val items = queue.items
            // Play-next inserts just after the current index, so current 2 of 5 puts the item at
            // 3. With no current item, or the current one last, the item is appended.
            if (queue.currentIndex >= 0 && queue.currentIndex + 1 < items.size) items.add(queue.currentIndex + 1, item) else items.add(item)
            if (shuffled.isNotEmpty()) shuffled.add((queue.currentIndex + 1).coerceIn(0, shuffled.size), item)
            queue.onChanged()
        } else {
            queue.items.add(item)
            if (queue.shuffledItems.isNotEmpty()) queue.shuffledItems.add(item)
            queue.onChanged()
        }
        // Passing false keeps the current position and leaves playWhenReady as it was.
        rebuildMediaItems(player.currentPosition, false)
        updateState()
        saveSnapshot()
    }

    fun playShuffled(list: ArrayList<PlaybackItem>) {
        if (list.isEmpty()) return
        // setMode first rebuilds from the old queue. playListAt then replaces the queue with list,
        // starting at a random index.
        setMode(QueueMode.Shuffle)
        val index = try {
            list.indices.random()
        } catch (e: IllegalArgumentException) {
            ErrorLog.record(e.message)
            return
        }
        playListAt(index, list)
    }

    fun appendItems(list: List<PlaybackItem>) {
        if (list.isEmpty()) return
        queue.items.addAll(list)
        if (queue.mode == QueueMode.Shuffle) queue.shuffledItems.addAll(list)
        queue.onChanged()
        // With media already loaded, the items are appended to the player without a rebuild, so
        // the playing item continues. An empty player gets a full rebuild that is not asked to
        // play.
        if (player.mediaItemCount > 0) {
            player.addMediaItems(list.map { toMediaItem(it) })
            updateIndex(queue.playOrder())
        } else rebuildMediaItems(0L, false)
        saveSnapshot()
    }

    override fun playPrevious() {
        // Past 3 seconds into the song, going back restarts it instead of moving to the previous
        // item.
        if (player.currentPosition > 3000L) {
            player.seekTo(0L)
            return
        }
        // History holds indexes pushed by playNext. An empty history, or an index outside the
        // active list, replays the current item.
        val previousIndex = queue.history.removeLastOrNull()
        val previous: PlaybackItem?
        if (previousIndex != null) {
            val list = queue.activeList()
            if (previousIndex in 0..<list.size) {
                queue.currentIndex = previousIndex
                previous = queue.current()
            } else {
                previous = queue.current()
            }
        } else {
            previous = queue.current()
        }
        previous?.let(::playItem)
        updateState()
        saveSnapshot()
    }

    override fun playNext() {
        var next: PlaybackItem? = null
        if (queue.items.isNotEmpty()) {
            // The current index is pushed to history so playPrevious can return to it.
            if (queue.currentIndex >= 0) queue.history.addLast(queue.currentIndex)
            val list = queue.activeList()
            // At the end of the list, ListRepeat and Shuffle wrap to 0 and Sequential stops; with
            // 5 items and current index 4, the target is 0 or null. SingleRepeat keeps the current
            // index, or uses 0 if it is invalid.
            val target = if (queue.mode != QueueMode.SingleRepeat) {
                val following = queue.currentIndex + 1
                if (following >= list.size) {
                    if (queue.mode == QueueMode.ListRepeat || queue.mode == QueueMode.Shuffle) 0 else null
                } else following
            } else {
                if (queue.currentIndex >= 0 && queue.currentIndex < list.size) queue.currentIndex else if (list.isNotEmpty()) 0 else null
            }
            if (target != null) {
                queue.currentIndex = target
                next = queue.current()
                if (next == null) queue.currentIndex = -1
            }
        }
        // With no target nothing plays, but the state and snapshot are still refreshed.
        next?.let(::playItem)
        updateState()
        saveSnapshot()
    }

    fun playAt(index: Int) {
        // index counts in play order. It is turned into an id so the queue selects that item, and
        // the rebuild then starts it from 0 ms.
        val item = queue.playOrder().getOrNull(index) ?: return
        queue.select(item.id)
        rebuildMediaItems(0L, true)
        updateState()
        saveSnapshot()
    }

    override fun seekToMs(positionMs: Long) {
        player.seekTo(if (positionMs < 0L) 0L else positionMs)
    }

    /**
     * Starts the sleep timer for [minutes]; a running countdown is replaced and the sleep volume
     * factor goes back to 1.0.
     */
    fun startSleepTimer(minutes: Int, stopAfterSong: Boolean, fadeOut: Boolean) {
        val seconds = minutes * 60
        // 30 minutes gives 1800 seconds, which is passed as both the second and third fields.
        sleepTimer.value = SleepTimerState(true, seconds, seconds, stopAfterSong, fadeOut, false, 0)
        sleepVolume = 1.0
        updateVolume()
        positionJob?.cancel(null)
        // positionJob holds the running countdown, and the old one is cancelled before the new
        // loop is launched.
        positionJob = scope.launch(block = PlaybackLoopCoroutine(this, 3))
        AppLogger.log("CybeNorPlayback", "sleep started minutes=$minutes stopAfterSong=$stopAfterSong fade=$fadeOut")
    }

    fun publishState() {
        val phase = fadeState
        // A fade counts as finished when the phase is Idle and fadeVolume is at least 1.0. The
        // done message is logged only if a step was logged since the last finish.
        if (phase == PlayState.Idle && !(fadeVolume < 1.0)) {
            if (lastLoggedBucket != -1) {
                Log.d("CybeNorPlayback", "crossfade done")
                AppLogger.log(LogLevel.Debug, "CybeNorPlayback", "crossfade done")
            }
            lastLoggedBucket = -1
            return
        }
        // Logs at most once per integer step of fadeElapsed; -1 means nothing has been
        // logged since the last finished fade.
        val bucket = fadeElapsed.toInt()
        // fadeElapsed 2.1 and 2.8 both give bucket 2, so only the first of them logs until 3.0 is
        // reached.
        if (bucket == lastLoggedBucket) return
        lastLoggedBucket = bucket
        val message = "crossfade phase=$phase factor=$fadeVolume vol=${player.volume}"
        Log.d("CybeNorPlayback", message)
        AppLogger.log(LogLevel.Debug, "CybeNorPlayback", message)
    }

    fun saveSnapshot() {
        // toList copies the active list, so later queue edits do not change what the IO coroutine
        // writes. An empty queue writes nothing.
        val list = queue.activeList().toList()
        val snapshot = QueueSnapshot(list, queue.currentIndex, queue.mode)
        if (list.isEmpty()) return
        scope.launch(Dispatchers.IO, block = TaskCoroutine(this, snapshot, null, 10) as suspend CoroutineScope.() -> Unit)
    }

    fun replaceSource(id: Int, source: String) {
        val currentId = queue.current()?.id
        val currentIndex = currentId?.let { indexById[it] } ?: -1
        val index = indexById[id] ?: return
        // The current item is never swapped, so its playback is not interrupted. An unknown id is
        // ignored.
        if (index == currentIndex) return
        val updated = queue.playOrder()[index].copy(url = source)
        queue.replace(id, updated)
        player.replaceMediaItem(index, toMediaItem(updated))
    }

    fun applyMediaItems(positionMs: Long, items: List<MediaItem>, playWhenReady: Boolean) {
        player.setMediaItems(items)
        // Order comes from queue.playOrder(), so the player's own shuffle stays off and Shuffle
        // repeats the whole list.
        player.shuffleModeEnabled = false
        val repeat = when (queue.mode) {
            // These are Player repeat modes: 0 is off, 1 repeats one item and 2 repeats all.
            QueueMode.SingleRepeat -> 1
            QueueMode.ListRepeat -> 2
            QueueMode.Shuffle -> 2
            QueueMode.Sequential -> 0
        }
        player.repeatMode = repeat
        val index = queue.current()?.let { indexById[it.id] } ?: -1
        if (index >= 0) {
            player.seekTo(index, positionMs)
            player.prepare()
            if (playWhenReady) player.playWhenReady = true
        } else {
            player.prepare()
        }
    }

    fun updateState(current: PlaybackItem? = queue.current(), error: String? = null) {
        val mode = queue.mode
        val modified = queue.modified
        val size = mutablePlaylist.value.size
        val playWhenReady = player.playWhenReady
        val buffering = player.playbackState == Player.STATE_BUFFERING
        // The player's duration is used when known. Otherwise the item's seconds are used, so 180
        // gives 180000 ms, and no item gives 0.
        val durationMs = if (player.duration > 0L) player.duration else (current?.duration ?: 0) * 1000L
        mutableState.value = PlayerState(current, playWhenReady, buffering, mode, modified, size, durationMs, error)
        val newState = mutableState.value
        AppLogger.debug(
            "CybeNorPlayback",
            "state song=${current?.id} mode=${newState.mode} playing=${newState.playing} size=${newState.size} err=$error"
        )
        reportProgress()
        val callback = onSongChanged ?: return
        // An empty playlist resets the last reported id, so the same song played again after
        // clearing is reported anew.
        if (newState.size == 0) lastReported.id = 0
        val id = current?.id ?: 0
        // 只在播放中且歌曲与上次通知的不同时回调
        if (newState.playing && id != 0 && id != lastReported.id) {
            lastReported.id = id
            callback.invoke(id)
        }
    }

    fun reportProgress() {
        val progress = progressListener ?: return
        progress(queue.current()?.id ?: 0, player.currentPosition, player.isPlaying)
    }

    /**
     * Each call builds one ticker from the elapsed-realtime clock and positionProvider. flow is
     * cold, so ticker.run starts again for each collector, and all collectors share that ticker.
     */
    fun positionUpdates(intervalMs: Long): Flow<Long> {
        val seed = SystemClock::elapsedRealtime
        val positionProvider = PlayerSupplier(this, 1)
        val ticker = PollingTimerCoroutine(seed, positionProvider, intervalMs)
        return flow { ticker.run(this) }
    }

    fun setMode(mode: QueueMode) {
        queue.applyMode(mode)
        rebuildMediaItems(player.currentPosition, false)
        updateState()
        saveSnapshot()
    }

    override fun playListAt(index: Int, list: List<PlaybackItem>) {
        if (list.isEmpty()) return
        queue.modified = false
        queue.setItems(list)
        // An index outside list leaves the new items in the queue but returns before the player or
        // state is updated.
        val item = list.getOrNull(index) ?: return
        queue.select(item.id)
        rebuildMediaItems(0L, true)
        updateState()
        saveSnapshot()
    }

    fun updateIndex(list: List<PlaybackItem>) {
        indexById.clear()
        // mutablePlaylist publishes this same list, so index lookups in syncCurrentSong line up
        // with indexById.
        list.forEachIndexed { index, item -> indexById[item.id] = index }
        mutablePlaylist.value = list
    }

    fun rebuildMediaItems(positionMs: Long, playWhenReady: Boolean) {
        val items = queue.playOrder()
        updateIndex(items)
        val mediaItems = items.map { toMediaItem(it) }
        applyMediaItems(positionMs, mediaItems, playWhenReady)
    }

    fun syncCurrentSong() {
        // Maps the player's current media index back to an item through the published playlist.
        // Nothing happens if the queue already has that item as current.
        val item = mutablePlaylist.value.getOrNull(player.currentMediaItemIndex) ?: return
        val id = item.id
        val current = queue.current()
        if (current == null || current.id != id) {
            queue.select(id)
            updateState(item)
            saveSnapshot()
        }
    }
}
