package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Loads and parses the lyrics of [song] for [mode]: the lyrics embedded in a local file, then the
 * lyrics file the library recorded for the song (a local path or an http(s) URL), then Netease
 * for a "netease:" song. The first text that parses wins; null when none does. Meant to run on
 * Dispatchers.IO. [completion] is the compiled lambda's continuation slot, always null here.
 */
class SuspendTaskCoroutine(
    private val song: PlaybackItem,
    private val mode: LyricsSourceMode,
    private val loader: NeteaseLyricsLoader?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> SessionBuffer? {

    override suspend fun invoke(scope: CoroutineScope): SessionBuffer? = when (mode) {
        LyricsSourceMode.Auto -> embedded() ?: recordedFile() ?: netease()
    }

    private fun embedded(): SessionBuffer? {
        if (song.url.contains("://")) return null
        return MediaUtils.parseLyrics(MediaUtils2.readFileMetadata(song.url))
    }

    private suspend fun recordedFile(): SessionBuffer? {
        val path = song.lyricsPath?.takeIf { it.isNotBlank() } ?: return null
        // A file that cannot be read counts as no lyrics; decodeTextBytes refuses over 2,000,000 bytes.
        // A link goes through the sidecar fetch (BackgroundTask2 kind 9: Basic auth from the link's
        // user info, null on an error status).
        val bytes = if (path.startsWith("http://", true) || path.startsWith("https://", true)) {
            withContext(Dispatchers.IO, BackgroundTask2(path, null, 9) as suspend CoroutineScope.() -> Any?) as ByteArray?
        } else {
            runCatching { File(path).takeIf { it.isFile }?.readBytes() }.getOrNull()
        } ?: return null
        return MediaUtils.parseLyrics(MediaUtils.decodeTextBytes(bytes))
    }

    private suspend fun netease(): SessionBuffer? {
        val text = loader?.fetchNeteaseLyrics(song) ?: return null
        return MediaUtils.parseLyrics(text)
    }
}
