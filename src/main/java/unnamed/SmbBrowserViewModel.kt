/*
 * Holds the state for browsing and syncing remote music sources: database-backed flows for
 * profiles, shares and the library, and mutable flows for loading, the directory being viewed,
 * errors and results. Actions launch coroutines in viewModelScope, mostly doing their work on
 * Dispatchers.IO and writing back into those flows. One loading flag is set by some of this work
 * and checked by some actions to refuse starting more. A second set of fields exposes the same
 * flows under the names a screen reads, so a write through either name shows through the other.
 * The companion's testConnection opens an SMB client once and turns the outcome into a TestResult.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmbBrowserViewModel(
    context: PlayHistoryDao, appDatabaseHolder: LibraryDao, genreDao: GenreDao, artistDao: DatabaseWrapper, albumRepository: AlbumRepository,
    musicService: PlaybackController, downloadManager: DownloadManager,
    fileStore: MediaRepository,podcastRepository: AudioTagResolver,importRepository: ImportRepository
): ViewModel() {
    val context = context
    val repository = genreDao
    val dispatchers = artistDao
    val settings = albumRepository
    val source = fileStore
    val authenticator = podcastRepository
    val worker = importRepository

    /**
     * Unlike the flows below, this is the repository flow itself, with no stateIn, so it has no
     * initial value or sharing here.
     */
    val serverState =
        fileStore.songsFlow

    /**
     * WhileSubscribed(5000) keeps the upstream running for five seconds after the last collector
     * leaves, so a brief resubscribe does not restart the query.
     */
    val profilesState =
        fileStore.profilesFlow.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    /**
     * This flow is built from the ConnectionProfiles table name; it starts as an empty list until
     * the first emission.
     */
    val sharesState =
        MappedFlow(u10.z(context.dispatcher, arrayOf("ConnectionProfiles"), ProfileQuery(24)), 1).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    val libraryState =
        u10.z(appDatabaseHolder.db, arrayOf("Songs", "Artists", "Albums"), LibraryQuery(21)).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList<Any?>()
        )

    val loadingFlag: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * The alias and its source are the same flow object, typed read-only for collectors.
     */
    val loadingFlagAlias: StateFlow<Boolean> =
        loadingFlag

    @JvmField val pathState: MutableStateFlow<DirectoryListing?> =
        MutableStateFlow(null)

    val pathStateWrapper: StateFlow<DirectoryListing?> =
        pathState.asStateFlow()

    val errorState: MutableStateFlow<Any?> =
        MutableStateFlow(null)

    val errorStateAlias: StateFlow<Any?> =
        errorState

    val resultState: MutableStateFlow<Any?> =
        MutableStateFlow(null)

    val resultStateAlias: StateFlow<Any?> =
        resultState

    var connection: SmbClient? = null
    var host: String? = null
    var shareCache: ShareListCache? = null
    /**
     * The session is closed under the client's lock so no other use of it runs at the same moment,
     * and any close error is swallowed. The connection and the shown listing are cleared either
     * way.
     */
    fun disconnect() { try { connection?.let { synchronized(it.lock) { try { it.session?.close() } catch (_: Throwable) {}; it.session = null } } } catch (_: Throwable) {}; connection = null; pathState.value = null }
    /**
     * Does nothing while the loading flag is set, so a second tap cannot start a parallel
     * connection.
     */
    fun connect(config: SyncConfig) { if (loadingFlag.value) return; viewModelScope.launch(block = SmbConnectTask(this@SmbBrowserViewModel, config, null, 1)) }
    @Suppress("UNCHECKED_CAST")
    fun browseFolder(config: SyncConfig, path: String) {
        // 先设 loading，再到 IO 线程里浏览
        val listing = DirectoryListing(path, emptyList(), true, null)
        pathState.value = listing
        // The placeholder listing carries the requested path with no entries and true as its third
        // field until the task replaces it.
        viewModelScope.launch(Dispatchers.IO, block = BackgroundTask(config, path, this, null, 14) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    fun openDirectory(config: SyncConfig, path: String) {
        val handle = FileHandle(
            host = config.host.trim(),
            port = config.port,
            username = config.username,
            password = config.password,
            domain = config.domain ?: "",
            share = (config.share?:"").trim()
        )

        // This normalizes any path to one leading backslash with no trailing one. For example,
        // "/music/rock/" becomes "\music\rock\", then "music\rock", then "\music\rock". An empty
        // string or "/" gives "\".
        val slashed = path.replace('/', '\\')
        val trimmed = slashed.trim('\\')
        val normalized = if (trimmed.isNotEmpty()) "\\$trimmed" else "\\"

        val listing = DirectoryListing(normalized, emptyList(), true, null)
        pathState.value = listing

        viewModelScope.launch(Dispatchers.IO, block = BackgroundTask(handle, this, normalized, null, 13) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
    /**
     * Adds up the per-config summaries one after another on IO. Navidrome (Subsonic) configs are skipped, and an
     * empty list gives all zeros.
     */
    suspend fun sumStats(list: ArrayList<SyncConfig>): SizeSummary {
        var added = 0
        var updated = 0
        var removed = 0
        var failed = 0
        var bytes = 0L
        for (config in list) {
            val kind = when (config.type) {
                SourceType.WebDAV -> 1
                SourceType.Navidrome -> continue
                SourceType.SMB -> 2
            }
            val callback = SizeCallback(this@SmbBrowserViewModel, 0)
            val stats = withContext(Dispatchers.IO, CoverFetchTask(worker, kind, callback, null)) as SizeSummary
            added += stats.added
            updated += stats.updated
            removed += stats.removed
            failed += stats.failed
            bytes += stats.bytes
        }

        return SizeSummary(
            added,
            updated,
            removed,
            bytes,
            failed
        )
    }

    // The remote-music screen (CommonUtils.RemoteMusicScreen and its lambdas) reads the states
    // above under these names.
    @JvmField val servers = profilesState
    @JvmField val busy: StateFlow<Boolean> = loadingFlag
    @JvmField val loading: StateFlow<Boolean> = loadingFlag
    /**
     * A write through this alias is seen by resultStateAlias and its collectors.
     */
    @JvmField val status: MutableStateFlow<Any?> = resultState
    @JvmField val syncProgress: MutableStateFlow<Any?> = errorState
    @JvmField val browse: MutableStateFlow<DirectoryListing?> = pathState
    /** The profile last synced, browsed or tested. */
    @JvmField val activeServer: MutableStateFlow<SyncConfig?> = MutableStateFlow(null)
    /** Bytes held by the player's audio cache, and how many songs it holds. */
    @JvmField val cacheSize: MutableStateFlow<Long> = MutableStateFlow(0L)
    @JvmField val cacheInfo: MutableStateFlow<Int> = MutableStateFlow(0)

    fun openSmbPath(config: SyncConfig, path: String) { activeServer.value = config; openDirectory(config, path) }
    fun openPath(config: SyncConfig, path: String) { activeServer.value = config; browseFolder(config, path) }
    fun sync(config: SyncConfig) { activeServer.value = config; connect(config) }
    fun closeBrowser() { pathState.value = null }

    /** Tests the profile on IO (ActionCoroutine kind 9) and shows the TestResult. */
    @Suppress("UNCHECKED_CAST")
    fun test(config: SyncConfig) {
        activeServer.value = config
        viewModelScope.launch {
            loadingFlag.value = true
            // The result replaces any earlier status. The loading flag brackets the IO call so
            // other actions that check the flag wait for it to finish.
            resultState.value = withContext(Dispatchers.IO, ActionCoroutine(config, null, null, 9.toByte()) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            loadingFlag.value = false
        }
    }

    /** Saves a new profile (id 0) or updates the edited one. */
    fun save(config: SyncConfig) {
        // The write runs on IO in a transaction through the play-history DAO's dispatcher, and
        // this call returns at once.
        viewModelScope.launch(Dispatchers.IO) { Helpers.runInTransactionWithFlags<Any?>(ProfileQuery(config, 0), this@SmbBrowserViewModel.context.dispatcher, false, true) }
    }

    fun delete(config: SyncConfig) {
        viewModelScope.launch(Dispatchers.IO) { Helpers.runInTransactionWithFlags<Any?>(SongQueries(config.id, 4), this@SmbBrowserViewModel.context.dispatcher, false, true) }
    }

    /**
     * This launches without switching dispatcher, so any IO switch is left to smbConnectAction.
     */
    fun setEnabled(config: SyncConfig, enabled: Boolean) { viewModelScope.launch { smbConnectAction(enabled, this@SmbBrowserViewModel, config) } }

    /** Reads the player cache's size. */
    fun refreshCache() {
        val cache = PlayerCacheHolder.cache
        // A missing cache reads as zero bytes and zero songs.
        cacheSize.value = cache?.cacheSpace ?: 0L
        cacheInfo.value = cache?.keys?.size ?: 0
    }

    /** Removes every cached song from the player cache, then reads its size again. */
    fun clearCache() {
        viewModelScope.launch(Dispatchers.IO) {
            val cache = PlayerCacheHolder.cache
            // The loop iterates over a copy of the keys, so removing resources does not alter the
            // collection being walked.
            if (cache != null) for (key in ArrayList(cache.keys)) cache.removeResource(key)
            // This runs on the IO coroutine, updating the size flows after the removals.
            refreshCache()
        }
    }

    /** Fills missing covers of every WebDAV and SMB profile's songs (sumStats), one after another. */
    fun fillCovers() {
        if (loadingFlag.value) return
        viewModelScope.launch {
            loadingFlag.value = true
            try {
                // The summed result is not kept. Only a thrown error reaches the UI, as a
                // FailedStatus in resultState.
                sumStats(ArrayList(servers.value.filterIsInstance<SyncConfig>()))
            } catch (t: Throwable) {
                resultState.value = FailedStatus(t.message ?: t.javaClass.simpleName)
            } finally {
                // Progress is cleared and the flag dropped on success and failure alike.
                errorState.value = null
                loadingFlag.value = false
            }
        }
    }

    /** Back-fills the tags of every WebDAV and SMB profile, as the per-profile dialog does. */
    @Suppress("UNCHECKED_CAST")
    fun backfillAll() {
        if (loadingFlag.value) return
        // Each non-Navidrome profile gets its own coroutine, so back-fills run side by side. The
        // loading flag is checked once here, not per profile.
        for (config in servers.value.filterIsInstance<SyncConfig>()) {
            if (config.type != SourceType.Navidrome) viewModelScope.launch(block = ClipboardHostConverter(this, config, null, 0.toByte()) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
    }

    companion object {
        @JvmStatic
        fun testConnection(config: SyncConfig): TestResult {
            // The root path "\" is built from the profile, and a null parse result means the host
            // or share could not be resolved.
            val handle = SmbTargets.parse(SmbPaths.build(config, "\\"))
            val status = if (handle == null) {
                "fail smb 地址解析不了（检查主机与共享名）"
            } else {
                val opened = runCatching { SmbClient(handle) }
                val error = opened.exceptionOrNull()
                if (error == null) {
                    val client = opened.getOrThrow()
                    try {
                        "ok " + client.list("\\").size + " 项"
                    }catch(e:Exception){
                        "fail " + (e.message ?: e::class.java.simpleName)
                    }finally {
                        try { client.close() }catch(_:Throwable){}
                    }
                } else {
                    "fail ${error.message}"
                }
            }
            // The leading "ok " or "fail " tag decides the flag and is stripped from the message.
            // For example, "ok 3 项" gives ok true and message "3 项".
            val ok = status.startsWith("ok")
            val message = status.removePrefix("ok ").removePrefix("fail ")
            return TestResult(message, ok)
        }
    }
}
