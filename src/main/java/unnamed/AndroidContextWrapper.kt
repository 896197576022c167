package unnamed

import android.content.Context

/** The application context as the media repository reads it (`base`). */
class AndroidContextWrapper(@JvmField val base: Context)
