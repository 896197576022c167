package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** 联网搜索用的 HTTP 客户端（网页抓取与 Exa 的 JSON-RPC）。 */
class HttpLayer {
    @JvmField
    val client: OkHttpClient = HostRedirect.client()
}

/** GET 一个网页并返回其文本；非 2xx 返回 null，网络异常照常抛出。 */
fun fetchPage(url: String, httpClient: HttpLayer): String? {
    val request = Request.Builder()
        .url(url)
        .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0 Safari/537.36")
        .header("Accept", "text/html,application/xhtml+xml,*/*;q=0.8")
        .build()
    return httpClient.client.newCall(request).execute().use { response ->
        if (response.isSuccessful) response.body?.string() else null
    }
}

/** 向 Exa 的 MCP 端点 POST 一条 JSON-RPC 消息，返回回复文本（JSON 或 SSE）；非 2xx 返回 null。 */
fun postJson(httpClient: HttpLayer, body: String): String? {
    val request = Request.Builder()
        .url("https://mcp.exa.ai/mcp")
        .header("Accept", "application/json, text/event-stream")
        .post(body.toRequestBody("application/json".toMediaType()))
        .build()
    return httpClient.client.newCall(request).execute().use { response ->
        if (response.isSuccessful) response.body?.string() else null
    }
}
