package unnamed

import java.io.Closeable
import okhttp3.Credentials
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/*
 * The cover loader's small joins onto OkHttp: its client, request, call, response and body under
 * the names the cover code uses.
 */

class NetClient(@JvmField val client: OkHttpClient)

class NetRequestBuilder(@JvmField val builder: Request.Builder) {
    fun header(name: String, value: String): NetRequestBuilder {
        builder.header(name, value)
        return this
    }
}

class NetRequest(@JvmField val request: Request) {
    constructor(builder: NetRequestBuilder) : this(builder.builder.build())

    fun newBuilder(): NetRequestBuilder = NetRequestBuilder(request.newBuilder())
}

class NetBody(@JvmField val body: ResponseBody) {
    fun bytes(): ByteArray = body.bytes()
}

class NetResponse(@JvmField val response: Response) : Closeable {
    @JvmField val isSuccessful: Boolean = response.isSuccessful
    @JvmField val code: Int = response.code
    @JvmField val body: NetBody? = response.body?.let { NetBody(it) }

    override fun close() = response.close()
}

class NetCall(@JvmField val client: NetClient, @JvmField val request: NetRequest) {
    fun execute(): NetResponse = NetResponse(client.client.newCall(request.request).execute())
}

object NetSupport {
    private val shared by lazy { NetClient(HttpClients.sharedClient()) }

    /** The shared client of the player's network reads. */
    @JvmStatic
    fun client(): NetClient = shared

    /**
     * A GET of the URL; credentials in the URL become Basic auth, and a byte count asks for only
     * the first that many bytes (Range: bytes=0-(count-1)).
     */
    @JvmStatic
    fun request(url: String, rangeBytes: Int?): NetRequest {
        val parsed = url.toHttpUrl()
        val builder = Request.Builder().url(parsed.newBuilder().username("").password("").build())
        if (parsed.username.isNotEmpty()) {
            builder.header("Authorization", Credentials.basic(parsed.username, parsed.password))
        }
        if (rangeBytes != null) builder.header("Range", "bytes=0-${rangeBytes - 1}")
        return NetRequest(builder.build())
    }
}

object CloseSupport {
    /** Closes the resource after a failure, keeping a failure of close as suppressed. */
    @JvmStatic
    fun closeFinally(resource: Closeable?, cause: Throwable?) {
        if (resource == null) return
        if (cause == null) {
            resource.close()
        } else {
            try {
                resource.close()
            } catch (closeError: Throwable) {
                cause.addSuppressed(closeError)
            }
        }
    }
}

object StringTools {
    @JvmStatic
    fun isBlank(text: String): Boolean = text.isBlank()

    @JvmStatic
    fun substringAfterLast(text: String, delimiter: Char, missing: String): String =
        text.substringAfterLast(delimiter, missing)
}

object ByteArraySupport {
    @JvmStatic
    fun concat(first: ByteArray, second: ByteArray): ByteArray = first + second
}
