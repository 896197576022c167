package unnamed

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * The download writer of the cache manager: it writes into [dir] at no more than [speedLimit]
 * bytes per second (read anew for each download, 0 = unlimited).
 */
class PauseToggle(@JvmField val dir: File, @JvmField val speedLimit: () -> Long, @JvmField val kind: Int) {
    /** The writer's HTTP client, with the one host setting (HostRedirect). */
    @JvmField
    val client: Lazy<OkHttpClient> = lazy { HostRedirect.client() }

    /** Bytes of the files in [dir]. */
    fun size(): Long = runCatching { dir.walkTopDown().filter { it.isFile }.sumOf { it.length() } }.getOrDefault(0L)

    /**
     * Saves [url] as [fileName] in [dir], reporting bytes done and the total (-1 when the host
     * gives none) to [onProgress]. The first [CHUNK] bytes are asked for as a range; when the host
     * answers with a part of a larger file, the rest follows range by range (FileRangeDownloader),
     * otherwise the whole answer is written. A failed request throws; a failed download leaves no
     * file.
     */
    suspend fun download(fileName: String, url: String, onProgress: (Long, Long) -> Unit): TransferResult =
        withContext(Dispatchers.IO) {
            if (!dir.exists()) dir.mkdirs()
            val target = File(dir, fileName)
            val limit = speedLimit()
            var done = 0L
            try {
                RandomAccessFile(target, "rw").use { out ->
                    out.setLength(0L)
                    val request = OkHttpDefaults.buildRangeRequest(url, CHUNK)
                    var total: Long
                    client.value.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                        val body = response.body ?: throw IOException("empty body")
                        total = if (response.code == 206) {
                            response.header("Content-Range")?.substringAfterLast('/')?.toLongOrNull() ?: -1L
                        } else {
                            body.contentLength()
                        }
                        body.byteStream().use { input ->
                            readChunks(input, 16 * 1024) { buffer, n ->
                                out.write(buffer, 0, n)
                                done += n
                                onProgress(done, total)
                                pace(n, limit)
                            }
                        }
                    }
                    while (total > done) {
                        ensureActive()
                        val length = minOf(CHUNK.toLong(), total - done).toInt()
                        val bytes = FileRangeDownloader(url, done, length, this@PauseToggle, true).run() as ByteArray?
                            ?: throw IOException("range " + done + " failed")
                        out.write(bytes)
                        done += bytes.size
                        onProgress(done, total)
                        pace(bytes.size, limit)
                    }
                }
            } catch (e: Throwable) {
                target.delete()
                throw e
            }
            TransferResult(target, done)
        }

    /** When the writer may go on (System.nanoTime); all downloads share the limit. */
    private var nextFree = 0L

    /** Waits until [bytes] more, counted across all downloads, fit [limit] bytes per second. */
    private suspend fun pace(bytes: Int, limit: Long) {
        if (limit <= 0L) return
        val wait = synchronized(this) {
            val now = System.nanoTime()
            val start = maxOf(now, nextFree)
            nextFree = start + bytes * 1_000_000_000L / limit
            start - now
        }
        if (wait > 0L) delay(wait / 1_000_000L)
    }

    companion object {
        /** Bytes asked for in one range request. */
        const val CHUNK = 256 * 1024
    }
}
