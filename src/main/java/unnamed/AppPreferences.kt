package unnamed

import android.content.SharedPreferences

/** The "cybenor_state" preferences, where the play queue snapshot is kept. */
class AppPreferences(@JvmField val prefs: SharedPreferences)
