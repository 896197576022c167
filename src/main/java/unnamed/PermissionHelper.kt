package unnamed

import android.content.Context

/** The assistant's browser handle (MusicResolver's 9th slot), bound to the application context. */
class PermissionHelper(@JvmField val context: Context) {
    /** The WebView host that loads the pages, one for the handle's lifetime. */
    @JvmField val host = BrowserHost(context)

    /** browser_open: the text of the page at [url] once rendered, or null when it did not load within 25 s. */
    suspend fun open(url: String): String? = DelayedRequestCoroutine(host, url, 1).run() as String?
}
