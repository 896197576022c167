package unnamed

import android.content.Context

/** Theme singleton bound to the application context. */
class ThemeManager(@JvmField val context: Context)
