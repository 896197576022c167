package unnamed

import android.content.Context

/** Cast singleton bound to the application context. */
class CastManager(@JvmField val context: Context)
