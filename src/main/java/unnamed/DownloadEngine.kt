package unnamed

import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** A finished transfer: the saved file and its size in bytes. */
data class TransferResult(@JvmField val file: File, @JvmField val bytes: Long) {
    val size: Long get() = bytes
}

/**
 * FileDownloader's transfer engine: fetches a URL over HTTP into a file of [dir]. [client] is the
 * engine's own OkHttp client, with the one host setting (HostRedirect).
 */
class DownloadEngine @JvmOverloads constructor(
    @JvmField val dir: File,
    @JvmField val client: OkHttpClient = HostRedirect.client(),
) {
    /**
     * Saves [url] as [fileName] in [dir], reporting bytes done and the total (-1 when the host
     * gives none) to [onProgress]. A failed request throws; a cancelled one leaves no file.
     */
    suspend fun download(url: String, fileName: String, onProgress: (Long, Long) -> Unit): TransferResult =
        withContext(Dispatchers.IO) {
            if (!dir.exists()) dir.mkdirs()
            val target = File(dir, fileName)
            val request = Request.Builder().url(url).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                val body = response.body ?: throw IOException("empty body")
                val total = body.contentLength()
                var done = 0L
                try {
                    body.byteStream().use { input ->
                        target.outputStream().use { output ->
                            readChunks(input, 64 * 1024) { buffer, n ->
                                output.write(buffer, 0, n)
                                done += n
                                onProgress(done, total)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    target.delete()
                    throw e
                }
                TransferResult(target, done)
            }
        }
}

/** Reads [input] to its end in chunks of [bufferSize] bytes, each handed to [chunk]; a cancelled job stops before the next read. */
internal suspend inline fun readChunks(input: InputStream, bufferSize: Int, chunk: (ByteArray, Int) -> Unit) {
    val buffer = ByteArray(bufferSize)
    while (true) {
        currentCoroutineContext().ensureActive()
        val n = input.read(buffer)
        if (n < 0) break
        chunk(buffer, n)
    }
}
