/*
 * Posts a form to a fixed host and turns the answer into an HttpResponse2 holding a code, a
 * message and a cookie string. The blocking call runs on the IO dispatcher, and any failure comes
 * back as a result instead of being thrown.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 登录与验证码接口的客户端：向 https://music.163.com 提交表单，
 * 从 JSON 里取 code/message，并把 Set-Cookie 合成一条 Cookie 串放进 body。
 */
class ApiClient {
    private val client = HostRedirect.client()
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun post(endpoint: String, body: Map<String, String>): HttpResponse2 = withContext(Dispatchers.IO) {
        // Any exception, such as a failed connection, becomes code -1 with the exception's message
        // and no cookies.
        runCatching {
            val form = FormBody.Builder()
            body.forEach { (k, v) -> form.add(k, v) }
            val request = Request.Builder()
                .url("https://music.163.com$endpoint")
                .post(form.build())
                .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0 Safari/537.36")
                .header("Referer", "https://music.163.com/")
                .header("Cookie", "os=pc; appver=8.9.70")
                .build()
            // use closes the response, and its body with it, once the result is built.
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                val obj = runCatching { json.parseToJsonElement(text) as? JsonObject }.getOrNull()
                // If the body is not a JSON object or has no integer code, the HTTP status is
                // used, e.g. 502.
                val code = obj?.get("code")?.jsonPrimitive?.intOrNull ?: response.code
                val message = ((obj?.get("message") ?: obj?.get("msg")) as? JsonPrimitive)?.contentOrNull
                // Only the name=value part of each Set-Cookie is kept: "a=1; Path=/" and "b=2"
                // give "a=1; b=2", and no cookies give null.
                val cookies = response.headers("Set-Cookie")
                    .map { it.substringBefore(';').trim() }
                    .filter { it.contains('=') }
                HttpResponse2(code, message, cookies.joinToString("; ").ifEmpty { null })
            }
        }.getOrElse { HttpResponse2(-1, it.message, null) }
    }
}
