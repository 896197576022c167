/*
 * Keeps one login cookie string in a private SharedPreferences file and returns it through several
 * read methods that give the same value. It also holds a counter flow that callers raise after a
 * login change.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** 保存网易云登录 Cookie 与缓存的用户信息（user_id、nickname）。 */
class CookieJar(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("netease_cookie", Context.MODE_PRIVATE)

    /** 登录态刷新后由调用方加一，供界面与收藏列表刷新。 */
    @JvmField
    val counter = MutableStateFlow(0)

    /**
     * A missing or blank cookie reads as null, so isLoggedIn is false after storing an empty
     * string.
     */
    fun load(): String? = prefs.getString(KEY_COOKIE, null)?.takeIf { it.isNotBlank() }

    fun store(cookie: String) {
        // apply writes to disk in the background, but load sees the new value at once.
        prefs.edit().putString(KEY_COOKIE, cookie).apply()
    }

    fun cookie(): String? = load()

    fun cookieHeader(): String? = load()

    fun isLoggedIn(): Boolean = load() != null

    private companion object {
        const val KEY_COOKIE = "cookie"
    }
}
