/*
 * Turns a lyrics field into parsed lyrics only when it is an http or https address. Every other
 * path, including a decode or parse failure, yields null rather than throwing.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UrlBytesFetcher {
    /**
     * 从地址抓取内容并交给 [LyricsParser] 解析。
     * - 仅允许 http/https
     * - 超过 2,000,000 字节的内容不解析
     */
    suspend fun fetchContent(lyricsRaw: String?): Any? {
        val s = lyricsRaw ?: return null
        val isUrl = s.startsWith("http://", ignoreCase = true) || s.startsWith("https://", ignoreCase = true)
        if (!isUrl) return null

        // Any fetch error other than cancellation returns null instead of throwing.
        val bytes = runCatching {
            withContext(Dispatchers.IO) {
                // The blocking read runs on the IO dispatcher so the calling thread is not held.
                java.net.URL(s).readBytes()
            }
        }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: return null

        if (bytes.size > 2_000_000) return null
        return runCatching { MediaUtils.decodeTextBytes(bytes) }
            .mapCatching { MediaUtils.parseLyrics(it) }
            .getOrNull()
    }
}
