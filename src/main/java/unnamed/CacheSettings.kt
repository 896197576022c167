package unnamed

import android.content.Context
import android.content.SharedPreferences

/** Audio cache settings; `audio_cache_size_mb` is the cache limit in megabytes (500 by default). */
class CacheSettings(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("cache_settings", Context.MODE_PRIVATE)
}
