package unnamed

import android.content.Context
import com.cybenor.music.kt.data.db.CybeNorDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class DownloadCacheManager(
    private val context: Context,
    val database: CybeNorDatabase,
    @JvmField val downloadSettings: EmptyDownloadSettings
) {
    /**
     * SupervisorJob keeps one failed download from cancelling the other coroutines in this scope.
     */
    val downloadScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val _activeTasks = TaskRegistry(12)
    val rateLimit: PauseToggle = PauseToggle(getDownloadDir(), downloadSettings::speedBytesPerSecond, 6)
    @JvmField val cacheSizeBytes = CacheLimit(downloadSettings.cacheSizeBytes())

    /** Cache list; the filter tells which song ids must not be added back. */
    internal val _flowState = ListFlowHolder { id: Int -> synchronized(_deleted) { id in _deleted } }

    val flowState: StateFlow<List<DownloadState>> = _flowState.flow

    private val _cachedSongs = database.libraryDao().observeCachedSongs()
    private val pendingJobs = LinkedHashMap<Int, Job>()

    /** Set of song IDs that have been removed in this session */
    internal val _deleted = LinkedHashSet<Int>()

    /** Bytes the cache takes, as published after it is cleared (CacheDirCoroutine kind 0). */
    val songsState = kotlinx.coroutines.flow.MutableStateFlow(0L)

    val totalCachedBytes: Long
        get() {
            // Any error while walking the folder reports 0 instead of throwing.
            return runCatching {
                getDownloadDir().walkTopDown().filter { it.isFile }.sumOf { it.length() }
            }.getOrDefault(0L)
        }

    /** Cancel the song's running task, mark it removed and drop it from the cache list. */
    fun removeSong(songId: Int) {
        (_activeTasks.tasks as ConcurrentHashMap<Int, Job>).remove(songId)?.cancel(null)
        // Recording the id makes later addSong calls skip it, even if the song is announced again.
        synchronized(_deleted) { _deleted.add(songId) }
        _flowState.state.update { list -> list.filter { it.id != songId } }
    }

    /** Add or replace a song in the cache list unless the filter rejects its id. */
    fun addSong(song: DownloadState) {
        val id = song.id
        if (!_flowState.predicate(id)) {
            // Any entry with the same id is removed before appending, so ids stay unique and a
            // replaced song moves to the end.
            _flowState.state.update { list -> list.filter { it.id != id } + song }
        }
    }

    /** Delete cached files inside the download folder, then clear the cached songs table. */
    suspend fun deleteCachedFiles() {
        val songs = database.libraryDao().getAllCachedSongs()
        for (song in songs) {
            val file = File(song.path)
            // Canonical paths resolve .. segments and links, so each path is compared by its real
            // location.
            if (file.canonicalPath.startsWith(getDownloadDir().canonicalPath)) {
                // A file that can't be deleted is skipped; the table and list are still cleared.
                try { file.delete() } catch (ignored: Throwable) {}
            }
        }
        database.libraryDao().deleteAllCachedSongs()
        _flowState.state.value = emptyList()
    }

    /** The download folder, under the name the cache settings page reads (BackgroundTask2 kind 2). */
    fun directory(): File = getDownloadDir()

    /** Bytes in the download folder, under the name the cache settings page reads. */
    fun sizeBytes(): Long = totalCachedBytes

    fun getDownloadDir(): File {
        val dir = File(context.getExternalFilesDir(null), "downloads")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }
}
