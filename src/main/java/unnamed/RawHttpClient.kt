package unnamed

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/** The status, text body and Location header of one request; redirects are not followed. */
class RawHttpResponse(
    @JvmField val code: Int,
    @JvmField val body: String,
    @JvmField val location: String?,
)

/** Sends one HTTP request with any method (PROPFIND included) and reads the whole body as text. */
object RawHttpClient {
    private val client: OkHttpClient = OkHttpClient.Builder()
        .followRedirects(false)
        .followSslRedirects(false)
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /** Network failures are thrown as IOException. */
    fun request(method: String, url: String, headers: Map<String, String>, body: String?): RawHttpResponse {
        val builder = Request.Builder().url(url)
        for ((name, value) in headers) builder.header(name, value)
        builder.method(method, body?.toByteArray(Charsets.UTF_8)?.toRequestBody(null))
        client.newCall(builder.build()).execute().use { response ->
            return RawHttpResponse(response.code, response.body?.string() ?: "", response.header("Location"))
        }
    }
}
