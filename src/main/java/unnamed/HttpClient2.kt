/*
 * Runs GET and form POST requests on the IO dispatcher through a client that carries HostRedirect.
 * Both methods build the request, copy the headers and hand it to execute, which reads the whole
 * body into bytes.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 网易云接口的 HTTP 传输（普通接口与 eapi 共用）。
 * 返回响应体字节；非 2xx 返回 null，网络异常照常抛出。
 */
class HttpClient2 {
    @JvmField
    val client: OkHttpClient = HostRedirect.client()

    /**
     * withContext(Dispatchers.IO) takes the blocking call off the caller's thread, and the
     * function suspends until the body has been read.
     */
    suspend fun get(url: String, headers: Map<String, String>): ByteArray? = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url)
        // header() replaces any earlier value under the same name, so each map key gives exactly
        // one header.
        headers.forEach { (k, v) -> request.header(k, v) }
        execute(request.build())
    }

    /** 以 application/x-www-form-urlencoded 提交表单；值为 null 的字段不发送。 */
    suspend fun post(url: String, form: Map<String, String?>, headers: Map<String, String>): ByteArray? =
        withContext(Dispatchers.IO) {
            val body = FormBody.Builder()
            form.forEach { (k, v) -> if (v != null) body.add(k, v) }
            val request = Request.Builder().url(url).post(body.build())
            headers.forEach { (k, v) -> request.header(k, v) }
            execute(request.build())
        }

    /**
     * use closes the response on every path, including when bytes() throws. A successful response
     * that has no body also gives null.
     */
    private fun execute(request: Request): ByteArray? =
        client.newCall(request).execute().use { response ->
            if (response.isSuccessful) response.body?.bytes() else null
        }
}
