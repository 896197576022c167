package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The private-FM coordinator under the name fmPlayPrivate (FmPlaybackCoroutine.kt) gives it. */
typealias FmController = DownloadRepository

/** The library DAO under the name FmFetchLambda.kt, SyncAction.kt and ActionHandler.java give it. */
typealias StatsRepository = LibraryDao

/** The outer URL a queued FM song streams from until its own URL is known. */
fun songUrlFor(id: Long): String = Workarounds.callbackToken(id)

/** The queue item of FM song [song] at [index], streaming from [url]. */
fun toQueueItem(song: Song2, index: Int, url: String): PlaybackItem = SongMapper.createTrackInfo(song, index, url)

/** The play URL of song [id] under the name the FM start asks its resolver for it. */
suspend fun UrlResolver.fetchSongUrl(id: Long): String? = resolveUrl(id)

/** AppLogger's log under the name the FM start writes by. */
fun AppLogger.write(level: LogLevel, tag: String, message: String) = log(level, tag, message)

/**
 * The FM start's prefetch (kind 17) of one queued song's play URL: the resolver keeps what it
 * finds in its cache (the coordinator's queueCache), where the player's outer-URL resolver finds
 * it when the song comes up. A failed lookup is dropped.
 */
class SongPrefetchTask(
    private val song: Song2,
    private val manager: FmController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = song.id.toLongOrNull() ?: return
        runCatching { manager.songApi.fetchSongUrl(id) }
    }
}
