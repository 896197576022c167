package unnamed

import android.util.Log

/** Records an error that playback recovers from by doing nothing. */
object ErrorLog {
    @JvmStatic
    fun record(message: String?) {
        Log.w("CybeNorPlayback", message ?: "")
    }
}
