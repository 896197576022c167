package unnamed

import android.content.Context

/** Launcher shortcut helper bound to the application context. */
class ShortcutHelper(@JvmField val context: Context)
