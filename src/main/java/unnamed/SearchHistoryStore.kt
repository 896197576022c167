package unnamed

import android.content.Context

/** The third dependency of the backup repository; it keeps the application context. */
class SearchHistoryStore(@JvmField val context: Context)
