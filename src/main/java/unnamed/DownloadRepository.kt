/*
 * Keeps FM's on/off flag, mode and scene in shared preferences and state flows, and restores them
 * on construction. Two collectors started in init watch the player: one tops up the queue when
 * fewer than two tracks follow the current one, and the other reports playback progress.
 * handleFmClick snapshots the player's queue mode before the first entry and only persists
 * "active" if fmPlayPrivate leaves _fmActive true. exitFm clears both flags and can restore that
 * snapshot. The members near the end expose the same state under the names other callers use.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * FM 播放协调器：持久化 FM 的开关、模式与场景，并在队列将尽时续播补货。
 */
class DownloadRepository(
    val repository: NeteaseMusicApi,
    private val playlistSource: UrlResolver,
    val player: PlaybackController,
    private val session: DownloadManager,
    private val tracker: FavoriteRepository,
    private val externalScope: CoroutineScope,
    context: Context
) {
    @JvmField val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Published as the mutable flow itself, not read-only, so holders of fmActive can set it;
     * handleFmClick only continues when it is already true after fmPlayPrivate returns.
     */
    private val _fmActive = MutableStateFlow(false)
    val fmActive = _fmActive

    private val _mode = MutableStateFlow(ModeState.DEFAULT)
    val mode: StateFlow<ModeState> = _mode.asStateFlow()

    private val _scene = MutableStateFlow<String?>(null)
    val scene: StateFlow<String?> = _scene.asStateFlow()

    /** 当前场景的展示名，用于 UI 副标题；null = 未选场景。 */
    private val _sceneLabel = MutableStateFlow<String?>(null)

    /** UI 副标题：优先场景名，其次模式名。 */
    val uiState: StateFlow<String> = combine(_mode, _sceneLabel) { m, label ->
        label?.takeIf { it.isNotBlank() } ?: m.title
    }.stateIn(externalScope, SharingStarted.Eagerly, "默认模式")

    /**
     * Plain mirror read by the track collector, restored from prefs while _fmActive starts false,
     * so after a restart refillQueue still returns early until _fmActive becomes true.
     */
    private var fmActive_: Boolean = prefs.getBoolean(PREF_MODE_ACTIVE, false)
    /**
     * Stops a second refill starting while one is suspended in fetchPlaylist; the finally block in
     * refillQueue resets it.
     */
    private var refillInFlight = false
    /** 为 true 时忽略重复的 [handleFmClick]。 */
    private var activating = false
    /**
     * 进入 FM 前的"正常播放模式"快照；退出 FM 时可按需恢复。
     */
    private var currentJob: QueueMode? = null

    /**
     * An unknown or missing mode string matches no entry and falls back to DEFAULT; a stored value
     * matches either an entry's key or its enum name.
     */
    init {
        // ── 恢复当前模式与场景（持久化）──
        _mode.value = prefs.getString(PREF_MODE, "DEFAULT")
            .let { raw -> ModeState.entries.firstOrNull { it.key == raw || it.name == raw } }
            ?: ModeState.DEFAULT
        val restoredScene = prefs.getString(PREF_SCENE, null)
            ?.takeIf { it.isNotBlank() && it.all { c -> c.isUpperCase() || c.isDigit() || c == '_' } }
        _scene.value = restoredScene
        _sceneLabel.value = prefs.getString(PREF_SCENE_LABEL, null)?.takeIf { it.isNotBlank() }

        // ── 当前曲目变化时检查是否需要补货 ──
        externalScope.launch {
            // distinctUntilChanged makes the refill check run once per track change, not on every
            // progress emission of the player state.
            player.state
                .map { it.current }
                .distinctUntilChanged()
                .collect {
                    if (fmActive_) refillQueue()
                }
        }

        // ── 播放进度上报 ──
        externalScope.launch {
            // Any emission from the player, user id, mode or scene re-runs the report; no track or
            // a user id of 0 clears the stored progress.
            combine(
                player.state, tracker.userId, _mode, _scene
            ) { state, uid, m, s -> Pair(state, m to s to uid) }
                .collect { (state, rest) ->
                    val (mScene, uid) = rest
                    val (m, s) = mScene
                    val item = state.current
                    if (item == null || uid == 0L) {
                        FmPlaybackProgress.clear()
                        return@collect
                    }
                    val checkpoint = state.playheadMs
                    // Paused at position 0 leaves the last stored record untouched instead of
                    // overwriting it.
                    if (!state.playing && checkpoint == 0L) return@collect
                    FmPlaybackProgress.update(
                        sid = item.id,
                        uid = uid,
                        time = System.currentTimeMillis(),
                        source = if (m == ModeState.DEFAULT) "DEFAULT" else m.key,
                        sourceId = s?.takeIf { it.isNotBlank() },
                        checkpoint = checkpoint
                    )
                }
        }
    }

    /**
     * 点击 "FM" 入口：保存进入前的播放模式快照并开启 FM。
     */
    fun handleFmClick() {
        if (activating) return
        externalScope.launch {
            activating = true
            try {
                // 首次进入才保存当前播放模式快照，之后保持不变。
                if (!fmActive_) {
                    // Taken only on first entry, so clicking again while FM is on keeps the pre-FM
                    // mode for exitFm to restore.
                    currentJob = player.state.value.mode
                }
                fmPlayPrivate(this@DownloadRepository)
                // If FM did not come on, nothing is persisted; the finally block still clears
                // activating.
                if (!_fmActive.value) return@launch
                fmActive_ = true
                _fmActive.value = true
                prefs.edit().putBoolean(PREF_MODE_ACTIVE, true).apply()
            } finally {
                activating = false
            }
        }
    }

    /**
     * 退出 FM 模式；[restoreMode] 为 true 时恢复进入前的播放模式（[currentJob]）。
     */
    fun exitFm(restoreMode: Boolean) {
        // Skips only when FM is off and no snapshot exists; otherwise it clears both flags,
        // persists false and pushes a player state update.
        if (!_fmActive.value && currentJob == null) return
        fmActive_ = false
        _fmActive.value = false
        prefs.edit().putBoolean(PREF_MODE_ACTIVE, false).apply()
        player.queue.modified = false
        player.updateState()
        if (restoreMode) {
            // The snapshot is applied only on request, and is dropped either way.
            currentJob?.let { player.setMode(it) }
        }
        currentJob = null
    }

    private suspend fun refillQueue() {
        if (!_fmActive.value || refillInFlight) return
        val cur = player.state.value.current ?: return
        val queue = player.playlist.value
        if (queue.isEmpty()) return
        val idx = queue.indexOfFirst { it.id == cur.id }
        if (idx < 0) return
        // E.g. five queued tracks with the current one at index 3 leaves 1 remaining and refills;
        // at index 2 it leaves 2 and returns.
        val remaining = queue.size - idx - 1
        // 补货触发：剩余不足 2 首时预取下一批。
        if (remaining >= 2) return
        refillInFlight = true
        try {
            val existingIds = queue.map { it.id }.toSet()
            // Each song is mapped to a playback item just to compare its id with the queue;
            // BATCH_SIZE asks for three songs.
            var fresh = fetchPlaylist(BATCH_SIZE).filter { it.toPlaybackItem(insertAt = 0, callbackToken = "").id !in existingIds }
            // 首批全部与队列重复 → 不去重再取一次。
            if (fresh.isEmpty()) {
                AppLogger.warn("NeteaseFm", "补货首批全部被去重，放宽重试", null)
                // The retry skips de-duplication, so tracks already queued can be appended again.
                fresh = fetchPlaylist(BATCH_SIZE)
            }
            if (fresh.isEmpty()) return
            val items = fresh.mapIndexed { i, s ->
                s.toPlaybackItem(insertAt = i, callbackToken = Workarounds.callbackToken(s.id.toLongOrNull() ?: 0L))
            }
            player.appendItems(items)
            // Sizes come from the queue read before appendItems.
            val msg = "续播追加 ${fresh.size} 首（剩余 $remaining 首时触发），队列 ${queue.size} -> ${queue.size + fresh.size}"
            Log.d("NeteaseFm", msg)
            AppLogger.log(LogLevel.Debug, "NeteaseFm", msg)
        } finally {
            refillInFlight = false
        }
    }

    /** The FM on/off state under the name the 20-second poll reads. */
    val active: StateFlow<Boolean>
        get() = fmActive

    /** Runs the queue refill check; the poll calls it while FM is active. */
    suspend fun refresh() = refillQueue()

    /** The mode, scene and scene-label flows under the names the mode picker writes. */
    @JvmField val modeFlow = _mode
    @JvmField val sceneState = _scene
    @JvmField val sceneLabelState = _sceneLabel

    /** Leaves FM after a mode change; [restoreMode] as in [exitFm]. */
    fun deactivate(restoreMode: Boolean) = exitFm(restoreMode)

    /** Starts FM afresh in the current mode and scene: plays a new batch and turns FM on. */
    fun launchRefill() {
        // Unlike handleFmClick, this takes no mode snapshot and writes no prefs; it only syncs
        // fmActive_ once _fmActive is true.
        externalScope.launch {
            fmPlayPrivate(this@DownloadRepository)
            if (_fmActive.value) fmActive_ = true
        }
    }

    /** The coordinator's parts under the names fmPlayPrivate (FmPlaybackCoroutine.kt) reads. */
    var isStarting by this::activating
    var startSessionId by this::currentJob
    val songApi: UrlResolver get() = playlistSource
    val queueCache get() = playlistSource.cache
    val fmMode: StateFlow<ModeState> get() = mode
    val sceneLabel: StateFlow<String?> get() = _sceneLabel
    val scope: CoroutineScope get() = externalScope
    suspend fun fetchPrivateFm(count: Int) = fetchPlaylist(count)

    /** 按当前模式与场景取一批 FM 歌曲；失败时返回空列表。 */
    private suspend fun fetchPlaylist(index: Int): List<Song2> = try {
        repository.getPrivateFm(index, _mode.value.key, _scene.value)
    } catch (e: Throwable) {
        emptyList()
    }

    private companion object {
        const val PREF_NAME = "netease_fm"
        const val PREF_MODE_ACTIVE = "fm_active"
        const val PREF_MODE = "fm_mode"
        const val PREF_SCENE = "fm_scene"
        const val PREF_SCENE_LABEL = "fm_scene_label"
        const val BATCH_SIZE = 3
    }
}
