package unnamed

import android.content.Context
import java.net.URL

/**
 * The update checker (TaskCoroutine 15 compares its two versions). Where the latest version is
 * published is hidden in the first commit, so [fetchLatestVersion] fails and the check reports
 * Unknown.
 */
class ImageLoader(@JvmField val context: Context) {
    /** The installed version name. */
    fun currentVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    companion object {
        /** Where the latest version is published (a hidden string). */
        private const val LATEST_VERSION_URL = ""

        @JvmStatic
        fun fetchLatestVersion(): String = URL(LATEST_VERSION_URL).readText().trim()
    }
}
