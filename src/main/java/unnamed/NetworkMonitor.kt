package unnamed

import android.content.Context

/** Network monitor singleton bound to the application context. */
class NetworkMonitor(@JvmField val context: Context)
