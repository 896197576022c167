package unnamed

import android.content.Context
import android.content.SharedPreferences

/** App settings; the music-source registry keeps its sources here under `music_sources_v1`. */
class AppSettings(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
}
