package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The same download settings under the name the download cache manager uses. */
typealias EmptyDownloadSettings = NetworkState

/**
 * Download settings: the speed limit in KiB/s (0 = unlimited) and the number of downloads that
 * may run at once (1 to 5).
 */
class NetworkState(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("download_settings", Context.MODE_PRIVATE)

    fun speedKbps(): Int = prefs.getInt("download_speed_kbps", 0)

    /** The preferences, the concurrent downloads and the speed limit under the names ActionDispatcher uses. */
    @JvmField
    val a: SharedPreferences = prefs

    fun a(): Int = concurrentDownloads()

    fun b(): Int = speedKbps()

    fun concurrentDownloads(): Int = prefs.getInt("download_concurrent", 3).coerceIn(1, 5)

    /** The speed limit in bytes per second; 0 when unlimited. */
    fun speedBytesPerSecond(): Long = speedKbps().let { if (it > 0) it * 1024L else 0L }

    /** How many downloads the manager's queue lets run at once. */
    fun cacheSizeBytes(): Int = concurrentDownloads()
}
