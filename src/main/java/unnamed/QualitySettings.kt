/*
 * Reads the preferred audio quality from private preferences by matching the stored enum name.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** 网易云播放音质偏好，按枚举名存在键 quality 下。 */
class QualitySettings(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("netease_quality", Context.MODE_PRIVATE)

    fun preferredQuality(): AudioQuality {
        val stored = prefs.getString("quality", null)
        // A missing key, or a name that matches no AudioQuality constant, falls back to Exhigh.
        return AudioQuality.entries.firstOrNull { it.name == stored } ?: AudioQuality.Exhigh
    }
}
