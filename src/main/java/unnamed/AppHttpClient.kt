package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** 助手抓取网页用的 HTTP 客户端；网络异常与读体失败照常抛出。 */
class AppHttpClient {
    @JvmField
    val engine: OkHttpClient = HostRedirect.client()

    suspend fun fetch(url: String, userAgent: String?): HttpResponse = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(url)
            .header("Accept", "text/plain;q=1.0, text/markdown;q=0.9, text/html;q=0.8, */*;q=0.1")
        // Without a user agent, no User-Agent header is set by this code.
        if (userAgent != null) request.header("User-Agent", userAgent)
        engine.newCall(request.build()).execute().use { response ->
            val contentType = response.header("content-type") ?: ""
            val body = response.body?.string() ?: ""
            val challenge = response.header("cf-mitigated") ?: ""
            // The response is flagged when the cf-mitigated header contains "challenge", compared
            // ignoring case.
            HttpResponse(response.code, url, contentType, body, challenge.contains("challenge", ignoreCase = true))
        }
    }

    /** A blocking GET with the given headers; the body is read whatever the status. */
    fun executeRequest(url: String, headers: Map<String, String>): HttpResult {
        val request = Request.Builder().url(url)
        for ((key, value) in headers) request.addHeader(key, value)
        return engine.newCall(request.build()).execute().use { response ->
            HttpResult(response.code, response.body?.string() ?: "")
        }
    }
}
