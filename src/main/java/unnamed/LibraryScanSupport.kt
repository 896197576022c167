package unnamed

import android.net.Uri
import android.os.Environment
import java.io.File

/** The artist name a scan stores: trimmed, with null, empty and "<unknown>" as the unknown artist. */
fun String?.normalizeArtist(): String = AudioFileUtils.normalizeArtist(this)

/** "Artist - Title" split into (artist, title), or null when no separator fits. */
@Suppress("UNCHECKED_CAST")
fun String.parseArtistTitle(): Pair<String, String>? = AudioFileUtils.splitArtistTitle(this) as Pair<String, String>?

/**
 * The folders picked for the SAF scan as directories: a file URI gives its path, a tree URI of
 * the external storage provider ("primary:Music") the folder under the external storage root,
 * anything else is taken as a path.
 */
fun FolderStore.safDirectories(): List<File> = loadFolders().map { entry ->
    val text = entry.toString()
    val uri = Uri.parse(text)
    when {
        uri.scheme == "file" -> File(uri.path ?: text)
        uri.scheme == "content" -> {
            val docId = Uri.decode(text.substringAfterLast('/'))
            val volume = docId.substringBefore(':')
            val relative = docId.substringAfter(':', "")
            val root = if (volume == "primary") Environment.getExternalStorageDirectory() else File("/storage", volume)
            if (relative.isEmpty()) root else File(root, relative)
        }
        else -> File(text)
    }
}
