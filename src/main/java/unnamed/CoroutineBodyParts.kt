@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

// The program's own parts that CoroutineBody's cases reach, under the names it uses.

/** Case 10 scans in chunks with TaskCoroutine kind 5, which reads the tags of each file. */
typealias ScanTask = TaskCoroutine
typealias MusicScanner = SystemClock2

/** Case 4 samples the artwork with BackgroundTask2 kind 0. */
typealias BitmapWork = BackgroundTask2

/** Case 5 follows the main pager's page. */
typealias ModelHolder = PagerState
typealias ListenerTarget = Any
typealias ChangeHandler = Any

/** Case 19 reports a finished play to Netease. */
typealias RemoteMusicApi = NeteaseMusicApi

/** Case 14 clears the library from the local-scan settings. */
typealias SyncViewModel = MediaScanViewModel

object FlowHelpers {
    @JvmStatic
    fun snapshotFlowOf(read: Function0<Any?>): SnapshotFlow = SnapshotFlow(read)

    /** The lyrics cache entry of a track: its key is the track's song id. */
    @JvmStatic
    fun entryFor(track: TrackItem, offset: Int, suffix: String): CacheEntry = CacheEntry(track.songId + suffix)

    class CacheEntry(@JvmField val key: String)
}

/** Readers that snapshotFlow polls; kind picks what is read. */
class ModelReader(private val target: Any?, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // The page the main pager shows.
        0 -> (target as PagerState).currentPage
        else -> (target as ValueState).getValue()
    }
}

typealias ObservedReader = ModelReader
typealias StateSnapshotReader = ModelReader

/** Collectors of those flows; kind picks what a new value does. */
class FlowValueCollector(private val first: Any?, private val second: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Case 1's producer takes on each new value.
            1 -> (first as MutableStateHolder).setValue(value)
        }
    }
}

/** Case 1's collector: the producer takes each value read. */
class StateValueCollector(producer: MutableStateHolder, watched: ValueState, state: ValueState, kind: Int) :
    FlowCollector<Any?> by FlowValueCollector(producer, watched, 1)

// ---- case 2: a job with progress ----

/** progress in percent, the message to show, and whether the job still runs. */
data class ProgressState(@JvmField val progress: Int, @JvmField val message: String?, @JvmField val running: Boolean)

class ProgressViewModel {
    @JvmField
    val state: MutableStateFlow<Any?> = MutableStateFlow(ProgressState(0, null, false))
}

/** Runs the job on IO with a callback that records its progress in the view model's state. */
class ProgressTask(
    private val job: Function2<Any?, Any?, Any?>,
    private val model: ProgressViewModel,
    completion: Continuation<*>?,
    private val kind: Int
) : ScopeTask() {
    override suspend fun run(scope: CoroutineScope): Any? {
        val report = { percent: Int ->
            val current = model.state.value as ProgressState
            model.state.value = ProgressState(percent, current.message, true)
        }
        return runBlockBody(job, report)
    }
}

// ---- case 9: storage use ----

class StorageViewModel(@JvmField val repository: DownloadCacheManager)

/** Bytes the downloaded files take. */
class RepositoryQuery(private val repository: DownloadCacheManager, completion: Continuation<*>?, private val kind: Int) :
    ScopeTask() {
    override suspend fun run(scope: CoroutineScope): Any? = repository.totalCachedBytes
}

// ---- case 10: folder walk ----

/** Keeps the audio files of a folder walk. */
class WalkPredicate(private val kind: Int) : Function1<File, Boolean> {
    override fun invoke(file: File): Boolean = file.isFile && AudioFileUtils.isAudioFile(file.name)
}

// ---- case 15: playlist import, shown by the import dialog's states ----

typealias ImportResult = ImportSummary

/** A finished import as the dialog shows it. */
fun ImportSuccess(result: ImportResult?): ImportState = ImportFinished(result!!)
typealias ImportFailure = ImportError

/** A failed import and why it failed. */
class ImportException(@JvmField val reason: ImportErrorKind) : Exception(reason.name)

/** Mirrors a playlist link into the library, reporting (done, total) as it goes. */
fun interface PlaylistImporter {
    suspend fun import(link: String?, onProgress: Function2<Int, Int, Unit>): ImportSummary?
}

/**
 * The import dialog's model: [start] runs the import of a link (CoroutineBody kind 15), [reset]
 * goes back to the link field.
 */
class ImportViewModel(@JvmField val importer: PlaylistImporter) : ViewModel() {
    @JvmField
    val state: MutableStateFlow<Any?> = MutableStateFlow(ImportIdle)

    fun start(link: Any?) = CoroutineBuilders.launch(viewModelScope, null, CoroutineBody(this, link, null, 15), 3)

    fun reset() {
        state.value = ImportIdle
    }
}

/** Imports through ResolvePlaylistLink: the playlist it mirrors, its songs, the matched ones and the tracks the host held back. */
class LinkImporter(private val playlists: PlaylistRepository) : PlaylistImporter {
    override suspend fun import(link: String?, onProgress: Function2<Int, Int, Unit>): ImportSummary? {
        val result = ResolvePlaylistLink(link ?: "", playlists, onProgress).invokeSuspend()
        return ImportSummary(result.name, result.songCount + result.truncatedCount, result.songCount, result.matchedCount, result.truncatedCount)
    }
}

/** Shows each (done, total) step as ImportRunning. */
class ProgressListener(private val model: ImportViewModel, private val kind: Int) : Function2<Int, Int, Unit> {
    override fun invoke(done: Int, total: Int) {
        model.state.value = ImportRunning(done, total)
    }
}

class ImportTask(
    private val link: String?,
    private val importer: PlaylistImporter,
    private val listener: ProgressListener,
    completion: Continuation<*>?
) : ScopeTask() {
    override suspend fun run(scope: CoroutineScope): Any? = importer.import(link, listener)
}

// ---- case 16: top artists ----

/** The online-music view model, whose home tab 3 holds the top artists (ActionHandler kind 20). */
typealias HistoryViewModel = PlaylistState

// ---- case 17: Netease lyrics ----

class TrackItem(@JvmField val songId: String)

/** Loads the lyrics text of a Netease song id. */
fun interface LyricSource {
    suspend fun load(id: Long): String?

    /** The call as the compiled caller makes it, with its continuation. */
    fun loadById(id: Long, c: Continuation<Any?>): Any? = suspend { load(id) }.startCoroutineUninterceptedOrReturn(c)
}

// ---- case 23: a screen's content, loaded on IO ----

/** What to load: a suspending query. */
fun interface LoadRequest {
    suspend fun load(): Any?
}

class LoadingViewModel {
    @JvmField val loading: MutableStateFlow<Any?> = MutableStateFlow(false)
    @JvmField val content: MutableStateFlow<Any?> = MutableStateFlow(null)
}

class LoadTask(private val request: LoadRequest, private val model: LoadingViewModel, completion: Continuation<*>?, private val kind: Int) :
    ScopeTask() {
    override suspend fun run(scope: CoroutineScope): Any? = request.load()
}

// ---- case 29: web search over every source ----

/** One search result; results with the same id are the same hit. */
interface SearchHit {
    val id: Any?
}

/** A web-search result; links that differ only in case are the same hit. */
class WebSearchHit(@JvmField val hit: SearchExecution.SearchHit) : SearchHit {
    override val id: Any? get() = hit.url.lowercase()
}

/**
 * One web-search source: an engine of the assistant's WebSearchClient (0 Bing, 1 DuckDuckGo,
 * else Baidu) and the query it is asked.
 */
class WebSearchSource(
    @JvmField val client: WebSearchClient,
    @JvmField val engine: Int,
    @JvmField val query: String
) {
    suspend fun search(): List<SearchExecution.SearchHit> = when (engine) {
        0 -> client.searchBing(query)
        1 -> client.searchDuckDuckGo(query)
        else -> client.searchBaidu(query)
    }
}

/** One source's search, holding one of the shared permits while it runs. */
class SearchTask(
    private val limit: Semaphore,
    private val service: SearchService,
    private val source: WebSearchSource,
    completion: Continuation<*>?
) : ScopeTask() {
    override suspend fun run(scope: CoroutineScope): Any? = limit.withPermit { source.search().map { WebSearchHit(it) } }
}
