package unnamed

import android.content.Context

/** The assistant's browser handle (MusicResolver's 9th slot), bound to the application context. */
class PermissionHelper(@JvmField val context: Context)
