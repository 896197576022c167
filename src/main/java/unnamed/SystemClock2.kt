package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The reader of the audio files picked through the storage access framework. */
class SystemClock2 {
    /**
     * Walks the folders for audio files and reads their tags in groups of 8 on the IO dispatcher
     * (CoroutineBody kind 10, with TaskCoroutine kind 5 for each group).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun scan(directories: List<File>): List<ScannedTrack> =
        coroutineScope(CoroutineBody(directories.map { it.path }, this, null, 10.toByte()) as suspend CoroutineScope.() -> Any?) as List<ScannedTrack>
}
