/*
 * Either downloads a byte range of a remote file or records a cached chunk in the database,
 * depending on which constructor built the object. The owner constructor sets stage 0, which
 * downloads through the owner's client. The store constructor sets stage 1, which writes an entity
 * for the file under the store's cache directory inside a transaction. Each constructor leaves the
 * other stage's fields null, so the two stages cannot be mixed.
 */
package unnamed

import java.io.File
import java.util.Arrays
import java.util.concurrent.CancellationException

class FileRangeDownloader private constructor(
    private val stage: Byte,
    private val partial: Boolean,
    private val length: Int,
    private val filePath: String,
    private val offset: Long,
    private val owner: el1?,
    private val store: xr2?
) {

    constructor(
        filePath: String,
        offset: Long,
        length: Int,
        owner: el1,
        partial: Boolean
    ) : this(0, partial, length, filePath, offset, owner, null)

    constructor(
        store: xr2,
        length: Int,
        filePath: String,
        offset: Long
    ) : this(1, false, length, filePath, offset, null, store)

    suspend fun run(): Any? {
        return when (stage.toInt()) {
            0 -> download()
            else -> {
                // Non-null only when the object was built by the store constructor.
                val store = store!!
                val dao = store.db.chunkDao()
                val file = store.cacheDir()
                val absolutePath = File(file, filePath).absolutePath
                // The timestamp is taken at write time, not at download time.
                val currentTimeMillis = System.currentTimeMillis()
                val chunk = CachedSongEntity(0, length, currentTimeMillis, offset, absolutePath)
                val db = dao.db
                DatabaseCalls.runInTransactionWithFlags<Any?>(RetryLambda(dao, chunk, 2), db, false, true)
                Unit
            }
        }
    }

    private fun download(): ByteArray? {
        return try {
            val request = OkHttpDefaults.buildRangeRequest(filePath, null).builder()
            // Requests only the bytes from offset to offset + length - 1
            request.header("Range", "bytes=" + offset + "-" + (length + offset - 1L))
            val call = RangeCall(request)
            val value = (owner!!.client.value as NetworkClient)
            pq3(value, call).execute().use { response ->
                var bytes: ByteArray? = null
                // A partial read only accepts a 206 Partial Content answer
                if (response.isSuccessful && (!partial || response.code == 206)) {
                    val body = response.body
                    if (body != null) {
                        val stream = body.source().inputStream()
                        val buffer = ByteArray(length)
                        var i = 0
                        // A single read may return fewer bytes, so reading loops until length
                        // bytes arrive or the stream ends.
                        while (i < length) {
                            val read = stream.read(buffer, i, length - i)
                            if (read <= 0) break
                            i += read
                        }
                        // An empty body gives null, and a short body gives a copy trimmed to the
                        // bytes actually read.
                        if (i != 0) {
                            bytes = Arrays.copyOf(buffer, i)
                        }
                    }
                }
                bytes
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it still reaches the coroutine, while any other failure
            // returns null.
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
