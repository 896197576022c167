package unnamed

import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/** The same range reader under the name the cover and tag readers use. */
typealias EventBus = AppEventBus

/**
 * Reads a byte range of a song file: an http(s) URL (credentials in the URL become Basic auth)
 * with a Range request, anything else as a local file. Returns null when nothing could be read;
 * a network read is tried up to three times unless [singleAttempt] is set.
 */
class AppEventBus {
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    suspend fun readRange(path: String, start: Long, length: Int, singleAttempt: Boolean): ByteArray? =
        withContext(Dispatchers.IO) {
            if (start < 0 || length <= 0) return@withContext null
            if (!path.startsWith("http://") && !path.startsWith("https://")) {
                return@withContext readLocal(path, start, length)
            }
            val attempts = if (singleAttempt) 1 else 3
            for (attempt in 1..attempts) {
                val bytes = runCatching { readHttp(path, start, length) }.getOrNull()
                if (bytes != null) return@withContext bytes
            }
            null
        }

    suspend fun readBytes(path: String, start: Long, length: Int, singleAttempt: Boolean): ByteArray? =
        readRange(path, start, length, singleAttempt)

    private fun readHttp(path: String, start: Long, length: Int): ByteArray? {
        val url = path.toHttpUrlOrNull() ?: return null
        val builder = Request.Builder()
            .url(url.newBuilder().username("").password("").build())
            .header("Range", "bytes=$start-${start + length - 1}")
        if (url.username.isNotEmpty()) {
            builder.header("Authorization", Credentials.basic(url.username, url.password))
        }
        client.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) return null
            val body = response.body ?: return null
            val source = body.source()
            // A server that ignores Range sends the whole file from its start.
            if (response.code == 200 && start > 0) source.skip(start)
            val out = okio.Buffer()
            while (out.size < length) {
                if (source.read(out, length - out.size) == -1L) break
            }
            return if (out.size == 0L) null else out.readByteArray()
        }
    }

    private fun readLocal(path: String, start: Long, length: Int): ByteArray? {
        val file = File(path)
        if (!file.isFile) return null
        return runCatching {
            RandomAccessFile(file, "r").use { raf ->
                if (start >= raf.length()) return null
                val size = minOf(length.toLong(), raf.length() - start).toInt()
                val buffer = ByteArray(size)
                raf.seek(start)
                raf.readFully(buffer)
                buffer
            }
        }.getOrNull()
    }
}
