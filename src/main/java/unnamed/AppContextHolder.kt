package unnamed

import android.content.Context

/** Holds the application context for bindings that only need to read it. */
class AppContextHolder(@JvmField val context: Context)
