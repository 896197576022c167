package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The download queue is the cache manager itself, under the name StreamSyncJob uses. */
typealias DownloadQueue = DownloadCacheManager

/** A song download's progress, under the name StreamSyncJob uses. */
typealias DownloadProgress = DownloadState

/** A song to download: its id, the title shown in the list, and the URL of its file. */
data class DownloadRequest(@JvmField val id: Int, @JvmField val title: String, @JvmField val url: String)

// The manager's parts under the names StreamSyncJob and FileRangeDownloader read.

/** The limit of downloads running at once. */
val DownloadCacheManager.semaphore: CacheLimit get() = cacheSizeBytes

/** The download list. */
val DownloadCacheManager.progress: ListFlowHolder get() = _flowState

/** The song ids removed in this session. */
val DownloadCacheManager.cancelledIds: LinkedHashSet<Int> get() = _deleted

/** The writer that fetches a file into the download folder at the set speed. */
val DownloadCacheManager.downloader: PauseToggle get() = rateLimit

val DownloadCacheManager.scope: CoroutineScope get() = downloadScope

/** The running job of each song id. */
val DownloadCacheManager.jobs: TaskRegistry get() = _activeTasks

val DownloadCacheManager.db get() = database

fun DownloadCacheManager.update(progress: DownloadProgress) = addSong(progress)

fun DownloadCacheManager.cacheDir() = getDownloadDir()

/** Records a finished download in CachedSongs (FileRangeDownloader, stage 1). */
suspend fun DownloadCacheManager.recordDownload(songId: Int, fileName: String, size: Long) {
    FileRangeDownloader(this, songId, fileName, size).run()
}

/**
 * Puts a song download in the queue: it waits for a free slot of the set concurrency, then is
 * saved under the song's title (with the URL's file extension) in the download folder. A new
 * request for a song replaces its running one.
 */
fun DownloadCacheManager.enqueue(request: DownloadRequest) {
    val ext = request.url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "mp3")
    val fileName = request.title.replace(Regex("[\\\\/:*?\"<>|]"), "_") + "." + ext
    val job = downloadScope.launch(start = kotlinx.coroutines.CoroutineStart.LAZY) {
        StreamSyncJob(this@enqueue, request, fileName).invokeSuspend(this)
    }
    _activeTasks.tasks.put(request.id, job)?.cancel()
    job.start()
}

// CacheDirCoroutine's names.

/** The writer whose folder holds the downloaded files. */
val DownloadCacheManager.speedMeter: PauseToggle get() = rateLimit

/** The download list. */
val DownloadCacheManager.buffer: ListFlowHolder get() = _flowState

/** Drops the CachedSongs rows, once their files are gone. */
suspend fun com.cybenor.music.kt.data.db.CybeNorDatabase.prepare() = libraryDao().deleteAllCachedSongs()

/** Bytes of the files that CachedSongs records. */
suspend fun com.cybenor.music.kt.data.db.CybeNorDatabase.size(): Long = libraryDao().getAllCachedSongs().sumOf { it.fileSize }
