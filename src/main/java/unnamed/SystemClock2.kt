package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The reader of the audio files picked through the storage access framework. */
class SystemClock2 {
    /**
     * Walks the folders for files with an audio extension (in walk order, each file once) and reads
     * their tags on the IO dispatcher (TaskCoroutine kind 5).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun scan(directories: List<File>): List<ScannedTrack> {
        val files = LinkedHashSet<File>()
        for (dir in directories) {
            if (!dir.isDirectory) continue
            dir.walkTopDown().filter { it.isFile && it.extension.lowercase() in AudioFileUtils.AUDIO_EXTENSIONS }.forEach { files.add(it) }
        }
        if (files.isEmpty()) return emptyList()
        val reader = TaskCoroutine(ArrayList(files), this, null, 5.toByte()) as suspend CoroutineScope.() -> List<ScannedTrack>
        return withContext(Dispatchers.IO, reader)
    }
}
