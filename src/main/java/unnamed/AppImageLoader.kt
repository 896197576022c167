package unnamed

import android.content.Context

/** Image loader singleton bound to the application context. */
class AppImageLoader(@JvmField val context: Context)
