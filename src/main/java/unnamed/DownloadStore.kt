package unnamed

import android.content.Context

/** The same hook under the names its other holders use. */
typealias DownloadManager = DownloadStore
typealias DownloadScheduler = DownloadStore

/**
 * The hook run before a list starts playing outside the FM: it clears the stored FM flag, so a
 * restart does not resume FM over the list.
 */
class DownloadStore(context: Context) {
    private val prefs = context.getSharedPreferences("netease_fm", Context.MODE_PRIVATE)

    fun run() {
        prefs.edit().putBoolean("fm_active", false).apply()
    }

    fun flush() = run()

    fun cancelPending() = run()
}
