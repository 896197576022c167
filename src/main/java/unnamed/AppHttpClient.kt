package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** 助手抓取网页用的 HTTP 客户端；网络异常与读体失败照常抛出。 */
class AppHttpClient {
    @JvmField
    val engine: OkHttpClient = HostRedirect.client()

    /** GETs [url] as the assistant's page fetch (ActionCoroutine case 6) on the IO dispatcher. */
    suspend fun fetch(url: String, userAgent: String?): HttpResponse =
        withContext(Dispatchers.IO, ActionCoroutine(url, userAgent, this, null) as suspend CoroutineScope.() -> Any?) as HttpResponse

    /** A blocking GET with the given headers; the body is read whatever the status. */
    fun executeRequest(url: String, headers: Map<String, String>): HttpResult {
        val request = Request.Builder().url(url)
        for ((key, value) in headers) request.addHeader(key, value)
        return engine.newCall(request.build()).execute().use { response ->
            HttpResult(response.code, response.body?.string() ?: "")
        }
    }
}
