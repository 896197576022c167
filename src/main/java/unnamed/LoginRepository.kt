/*
 * Logs a user in by password or SMS code, sends that SMS code, and revalidates a saved session.
 * Both login paths post through api and share toApiResult, which stores a non-blank 200 body in
 * cookieJar and maps every other code to a failed ApiResult with a fallback message. Code login
 * must pass the captcha verify call before the login call is made. refreshSession loads the stored
 * cookie, checks it with sessionService on the IO dispatcher, then merges any returned cookies
 * over the stored ones and increments cookieJar.counter.
 */
package unnamed

import java.security.MessageDigest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * 登录流程仓库。
 * 负责调用网易云接口并处理登录 Cookie。
 */
class LoginRepository(
    private val api: ApiClient,
    private val sessionService: EapiClient,
    private val cookieJar: CookieJar
) {

    // 登录密码模式
    suspend fun loginWithPassword(
        account: String,
        password: String,
        countryCode: String = "86"
    ): ApiResult {
        val acc = account.trim()
        // The account is trimmed but the password is not; if either is empty, a local -1 result is
        // returned without any request.
        if (acc.isEmpty() || password.isEmpty()) return ApiResult(-1, "请填写账号和密码", false)
        val md5 = MessageDigest.getInstance("").digest(password.toByteArray()).joinToString("") { "".format(it) }
        val isPhone = acc.all { it.isDigit() }
        val endpoint = if (isPhone) "/api/w/login/cellphone" else "/api/w/login"
        val body = if (isPhone) mapOf(
            "type" to "1",
            "https" to "true",
            "phone" to acc,
            "countrycode" to normalizeCountryCode(countryCode),
            "password" to md5,
            "remember" to "true",
            "secureCaptcha" to ""
        ) else mapOf(
            "type" to "0",
            "https" to "true",
            "username" to acc,
            "password" to md5,
            "rememberLogin" to "true"
        )
        val resp = api.post(endpoint, body,)
        return resp.toApiResult("")
    }

    // 手机号验证码模式
    suspend fun loginWithPhoneCaptcha(
        phone: String,
        captcha: String,
        countryCode: String = "86"
    ): ApiResult {
        val p = phone.trim()
        val c = captcha.trim()
        // The only check is length: "12345" is rejected and "123456" passes, with no check on
        // digits.
        if (p.length < 6) return ApiResult(-1, "请填写正确的手机号", false)
        if (c.isEmpty()) return ApiResult(-1, "", false)
        val verify = api.post(
            "/api/sms/captcha/verify",
            mapOf(
                "ctcode" to normalizeCountryCode(countryCode),
                "cellphone" to p,
                "captcha" to c
            ),
        )
        // If verification fails, its code and message are returned and no login request is sent;
        // the login request then carries the captcha in place of a password.
        if (verify.code != 200) return ApiResult(code = verify.code, message = verify.message ?: "", success = false)
        val resp = api.post(
            "/api/w/login/cellphone",
            mapOf(
                "type" to "1",
                "https" to "true",
                "phone" to p,
                "countrycode" to normalizeCountryCode(countryCode),
                "captcha" to c,
                "remember" to "true",
                "secureCaptcha" to ""
            ),
        )
        return resp.toApiResult("手机号验证码登录")
    }

    // 登录态刷新：校验当前 Cookie，并合并服务端返回的 Cookie
    suspend fun refreshSession(): Boolean {
        // With no stored cookie this returns false before any request.
        val cookie = cookieJar.load() ?: return false
        val resp = runCatching {
            withContext(Dispatchers.IO) {
                sessionService.sessionStatus(cookie = cookie, token = null)
            }
        }.onFailure { if (it is CancellationException) throw it }.getOrElse { return false }

        // The result depends on the top-level JSON "code", not on the HTTP status; a missing body,
        // a body that is not an object, a non-numeric code or a parse error all give null and fail
        // the check.
        val code = resp.body
            ?.let { body ->
                runCatching {
                ((Json { ignoreUnknownKeys = true }.parseToJsonElement(body) as? JsonObject)
                    ?.get("code") as? JsonPrimitive)
                    ?.contentOrNull
                    ?.toIntOrNull()
                }.getOrNull()
        }
        if (code != 200) return false

        val cookies = resp.cookies
        // If the server returns no cookies, the stored cookie is left unchanged and the method
        // still returns true.
        if (cookies.isNotEmpty()) {
            // A later put for the same key replaces the value but keeps the key's first position,
            // so stored keys come first and server values win; stored "a=1; b=2" plus server "b=3;
            // Path=/" becomes "a=1; b=3".
            val tempMap: Map<String, String> = buildMap {
                // 已有的 cookie，随后由服务端返回的同名 cookie 覆盖
                cookieJar.load()?.let {
                    it.split(*charArrayOf(), limit = 6)
                        .forEach { part ->
                            val kv = part.trim().split(*charArrayOf(), limit = 2)
                            if (kv.size == 2 && kv[0].isNotBlank()) put(kv[0], kv[1])
                        }
                }
                cookies.forEach { ck ->
                    val parts = ck.substringBefore(';').trim().split(*charArrayOf(), limit = 2)
                    if (parts.size == 2 && parts[0].isNotBlank()) put(parts[0], parts[1])
                }
            }
            val merged = tempMap.entries.joinToString("; ") { "${it.key}=${it.value}" }
            cookieJar.store(merged)
            // The counter is bumped only after store, so anything observing it sees the new
            // cookie.
            cookieJar.counter.value = cookieJar.counter.value + 1
        }
        return true
    }

    // 获取登录验证码
    suspend fun sendCaptcha(
        phone: String,
        countryCode: String = "86"
    ): ApiResult {
        val p = phone.trim()

        if (p.length<6) return ApiResult(-1, "请填写正确的手机号", false)

        val response = api.post(
            endpoint = "/api/sms/captcha/sent",
            body = mapOf(
                "ctcode" to normalizeCountryCode(countryCode),
                "secrete" to "music_middleuser_pclogin",
                "cellphone" to p
            ),
        )
        // Success depends only on code 200, and nothing is written to cookieJar.
        return ApiResult(code = response.code, message = response.message, success = response.code == 200)
    }

    //统一处理返回以及Cookie
    private fun HttpResponse2.toApiResult(operationName: String): ApiResult {
        return when {
            // A 200 response with a null or blank body falls through to else and counts as a
            // failure.
            code == 200 && !body.isNullOrBlank() -> {
                // The response body itself is what gets saved in cookieJar.
                cookieJar.store(body)
                ApiResult(code = 200, message = null, success = true)
            }

            code == 8810 || code == 8821 -> {
                ApiResult(
                    code = code,
                    message = message ?: "触发安全验证，请稍后重试或改用验证码登录",
                    success = false
                )
            }

            code == 503 -> {
                ApiResult(
                    code = code,
                    message = message ?: "操作过于频繁，请稍后再试",
                    success = false
                )
            }

            code == 502 -> {
                ApiResult(
                    code = code,
                    message = message ?: "",
                    success = false
                )
            }

            code == 501 -> {
                ApiResult(
                    code = code,
                    message = message ?: "",
                    success = false
                )
            }

            else -> ApiResult(
                code = code,
                message = message ?: (operationName + "" + code + ""),
                success = false
            )
        }
    }

    private companion object {
        fun normalizeCountryCode(value: String): String {
            // A blank or whitespace-only value becomes "86", and " 1 " becomes "1".
            return value.trim().ifBlank { "86" }
        }
    }
}
