/*
 * Loads the remote file list over WebDAV and syncs its audio files into the local library,
 * returning counts and elapsed time. After the server probe passes, it requests a full-depth
 * listing. If that throws, it either lists through the OpenList JSON API or walks directories one
 * level at a time. The entries are then split into audio, lyric and artwork files. syncSongs
 * applies them inside one database transaction while callbacks count imports, updates and
 * removals.
 */
package unnamed

import android.os.SystemClock
import androidx.room.withTransaction
import com.cybenor.music.kt.data.db.CybeNorDatabase
import java.io.IOException
import java.util.Locale
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

class FileListLoadCoroutine(
    private val progressReporter: (SyncProgress) -> Unit,
    private val webdavClient: WebDavClient,
    private val settings: SyncConfig,
    private val dao: DatabaseWrapper,
) {

    suspend fun invokeSuspend(): SyncResult? {
        // Suspend function: load file list from WebDAV.
        val startTime = SystemClock.elapsedRealtime()
        // The total is reported as 0 until the listing finishes, then reset to the real audio
        // count.
        progressReporter(SyncProgress(0, 0))
        val status = webdavClient.probeServer()
        // A failed probe throws an IOException carrying the probe's message via reportFailure.
        if (!status.ok) {
            reportFailure(status.message)
            return null
        }
        val rootPath = settings.remotePath
        val files: List<RemoteEntry> = try {
            webdavClient.listDirectory(webdavClient.resolveUrl(rootPath, true), "infinity") as List<RemoteEntry>
        } catch (e: IOException) {
            val message = e.message ?: ""
            // Because && binds tighter than ||, a client already in OpenList mode always takes the
            // API path. A Standard client takes it only if the message contains 404 or 405 and
            // login() then returns true.
            if (webdavClient.mode == ServerMode.OpenList || webdavClient.mode == ServerMode.Standard &&
                (message.contains("404") || message.contains("405")) &&
                webdavClient.login()
            ) {
                // The server rejects PROPFIND; list through the OpenList API instead.
                webdavClient.mode = ServerMode.OpenList
                // A failure of the request propagates as an exception; a response without
                // content gives an empty list.
                val data = run {
                    val url = webdavClient.config.baseUrl() + "/api/fs/list"
                    val body = buildJsonObject {
                        put("path", if (rootPath.length == 0) "/" else rootPath)
                        put("page", 1)
                        put("per_page", 0)
                        put("refresh", false)
                    }
                    webdavClient.postJson(body, url, true)["data"]?.jsonObject
                }
                val content = data?.get("content") as? JsonArray
                if (content == null) {
                    emptyList()
                } else {
                    content.mapNotNull { element ->
                        val item = element as? JsonObject
                        val name = item?.get("name")?.jsonPrimitive?.contentOrNull
                        if (item != null && name != null) {
                            // For rootPath "/music/" and name "a.mp3" this gives "/music/a.mp3";
                            // an empty rootPath gives "/a.mp3".
                            val fullPath = rootPath.trimEnd('/') + "/" + name
                            val isDirectory = item["dir"]?.jsonPrimitive?.booleanOrNull ?: false
                            val size = item["size"]?.jsonPrimitive?.longOrNull ?: 0L
                            RemoteEntry(name, fullPath, isDirectory, size)
                        } else {
                            null
                        }
                    }
                }
            } else {
                // Any other IOException whose message contains none of the retry codes is rethrown
                // unchanged.
                if (WebDavClient.retryCodes.none { message.contains(it as String) }) {
                    throw e
                }
                // Depth "infinity" is refused; walk the tree one level at a time, within fixed limits.
                val collected = ArrayList<RemoteEntry>()
                val pending = ArrayDeque<String>()
                pending.addLast(if (rootPath.isBlank()) "/" else rootPath)
                var visited = 0
                // At most 800 directories are listed, breadth-first. The 30000-file cap is checked
                // per directory, so the last listing can push the count past it.
                while (pending.isNotEmpty() && visited < 800 && collected.size < 30000) {
                    val dir = pending.removeFirst()
                    visited++
                    for (entry in webdavClient.listDirectory(webdavClient.resolveUrl(dir, true), "1") as List<RemoteEntry>) {
                        if (entry.isDirectory) {
                            // A directory is queued only while queued plus visited stays below
                            // 800: with 5 visited and 794 queued it is added, with 795 it is
                            // dropped. An entry resolving to the directory being listed is
                            // skipped, so a listing of its own folder cannot loop.
                            if (pending.size + visited < 800 && webdavClient.resolveUrl(entry.path, true) != webdavClient.resolveUrl(dir, true)) {
                                pending.addLast(entry.path)
                            }
                            continue
                        }
                        collected.add(entry)
                    }
                }
                collected
            }
        }

        // An entry with an empty name is tested by its path instead.
        val audioFiles = files.filter { !it.isDirectory && AudioFileUtils.isAudioFile(it.name.ifEmpty { it.path }) }
        progressReporter(SyncProgress(0, audioFiles.size))
        // Lyric and artwork lookups are keyed by DatabaseWrapper.buildPath; for entries sharing a
        // key the last in the listing wins.
        val lyricFiles = files
            .filter { it.name.substringAfterLast('.', "").lowercase(Locale.ROOT) in FileExtensions.LYRIC_EXTENSIONS }
            .associateBy { DatabaseWrapper.buildPath(it) }
        val artworkFiles = files
            .filter { it.name.substringAfterLast('.', "").lowercase(Locale.ROOT) in FileExtensions.IMAGE_EXTENSIONS }
            .associateBy { DatabaseWrapper.buildPath(it) }
        // Maps each image's stripped path to its full remote path, again keeping the last
        // duplicate.
        val artworkPaths = files
            .filter { it.name.substringAfterLast('.', "").lowercase(Locale.ROOT) in FileExtensions.IMAGE_EXTENSIONS }
            .associate { AudioFileUtils.stripPathPrefix(it.path) to it.path }

        val songDao = dao.database.libraryDao()
        // If two stored songs share a remotePath, the later one from getAll wins.
        val existingByPath = songDao.getAll().associateBy { it.remotePath }
        var imported = 0
        var updated = 0
        var removed = 0
        val syncTime = System.currentTimeMillis()
        val database: CybeNorDatabase = dao.database
        // withTransaction rolls back every write made by syncSongs if it throws, and the exception
        // propagates so no result is returned.
        database.withTransaction {
            syncSongs(
                audioFiles,
                existingByPath,
                onImported = { imported++ },
                onUpdated = { updated++ },
                client = webdavClient,
                syncTime = syncTime,
                artworkFiles = artworkFiles,
                artworkPaths = artworkPaths,
                lyricFiles = lyricFiles,
                settings = settings,
                onRemoved = { removed++ },
                progressReporter = progressReporter,
                songDao = songDao,
            )
        }
        // elapsedRealtime is monotonic, so the duration ignores wall-clock changes, unlike
        // syncTime.
        val elapsed = SystemClock.elapsedRealtime() - startTime
        return SyncResult(files.size, audioFiles.size, imported, elapsed, updated, removed)
    }

    /** A failed probe ends the sync with its message. */
    private fun reportFailure(message: String): Nothing = throw IOException(message)
}
