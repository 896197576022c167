package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The NetEase account state: the signed-in user id (0 when signed out) and the account's liked
 * songs. [sync] reloads both; a new login (CookieJar.counter) syncs again, and a kept login is
 * refreshed at the start (LoginRepository.refreshSession).
 */
class FavoriteRepository(
    @JvmField val api: NeteaseMusicApi,
    @JvmField val login: LoginRepository,
    @JvmField val cookies: CookieJar,
    @JvmField val scope: CoroutineScope
) {
    @JvmField
    val userId = MutableStateFlow(cookies.prefs.getString("user_id", null)?.toLongOrNull() ?: 0L)

    /** True while a NetEase account is signed in. */
    @JvmField
    val favoriteState = MutableStateFlow(cookies.isLoggedIn())

    @JvmField
    val items = MutableStateFlow<List<Song2>>(emptyList())

    @JvmField
    var pendingSync: Job = Job().apply { complete() }

    /** The sign-in, under the name RequestRetryTask reaches it by. */
    val service get() = login

    init {
        scope.launch {
            cookies.counter.collect { sync(true) }
        }
        // A login kept from an earlier run is refreshed once; a refreshed cookie moves the counter.
        scope.launch {
            if (cookies.isLoggedIn()) login.refreshSession()
        }
    }

    /** Reloads the profile and the liked songs; unless forced, a sync already running is kept. */
    fun sync(force: Boolean) {
        if (!force && pendingSync.isActive) return
        pendingSync.cancel(null)
        pendingSync = scope.launch {
            if (!cookies.isLoggedIn()) {
                favoriteState.value = false
                userId.value = 0L
                items.value = emptyList()
                return@launch
            }
            val profile = runCatching { api.loadUserProfile() }.getOrNull()
            ensureActive()
            favoriteState.value = profile != null
            userId.value = profile?.userId?.toLongOrNull() ?: 0L
            val songs = if (profile == null) emptyList() else runCatching { api.getFavoriteSongs() }.getOrDefault(emptyList())
            ensureActive()
            items.value = songs
        }
    }
}

/** RequestRetryTask's mode 0: the sign-in with the SMS code. */
suspend fun LoginRepository.fetch(phone: String, code: String, countryCode: String) = loginWithPhoneCaptcha(phone, code, countryCode)

/** RequestRetryTask's mode 1: the sign-in with the password. */
suspend fun LoginRepository.fetchAlt(account: String, password: String, countryCode: String) = loginWithPassword(account, password, countryCode)
