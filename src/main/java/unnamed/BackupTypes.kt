package unnamed

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The clock BackupManager stamps its backups with. */
interface TimeProvider {
    fun now(): Long
}

object SystemTimeProvider : TimeProvider {
    override fun now(): Long = System.currentTimeMillis()
}

/** One progress report of a backup or restore: percent done and the text to show. */
data class BackupProgress(val percent: Int, val message: String)

/** A playlist in a backup: id, name, created, updated, song count, system flag, sort order. */
data class BackupPlaylist(
    val id: Int,
    val name: String,
    val createdAt: Long,
    val updatedAt: Long,
    val songCount: Int,
    val isSystem: Boolean,
    val sortOrder: Int,
)

/** A playlist song in a backup: playlist id, song id, song title and artist, position. */
data class PlayHistoryItem(
    val playlistId: Int,
    val songId: Int,
    val songTitle: String?,
    val songArtist: String?,
    val position: Int,
)

/** A play-history record in a backup: song id, song title and artist, play count, last played. */
data class PlayRecord(
    val songId: Int,
    val songTitle: String?,
    val songArtist: String?,
    val playCount: Int,
    val playedAt: Long,
)

/** A favourite in a backup: song id, its title and artist, and when it was added. */
data class FavoriteItem(
    val songId: Int,
    val songTitle: String?,
    val songArtist: String?,
    val addedAt: Long,
)

/** Artist metadata in a backup: name, gender, birthday, region, description. */
data class VideoEntry(
    val name: String,
    val gender: String?,
    val birthday: String?,
    val region: String?,
    val description: String?,
)

/** A library song as restore matches it: title, artist and id. */
data class BackupSong(val title: String, val artist: String, val id: Int)

/** Everything one backup holds; sections that were not selected are empty. */
data class BackupData(
    val version: String,
    val createdAt: String,
    val playlists: List<BackupPlaylist>,
    val playlistSongs: List<PlayHistoryItem>,
    val playHistory: List<PlayRecord>,
    val favorites: List<FavoriteItem>,
    val artists: List<VideoEntry>,
    val artistCovers: List<ArtistTitle>,
    val llmConfigs: List<AiConfig>,
    val currentConfigName: String?,
    val currentAgentId: String?,
    val chatMessages: List<ChatMessageItem>,
    val aiMemoryContent: String?,
)

/** The JSON instance and field readers of backup.json. */
object BackupJson {
    val json: Json = Json { ignoreUnknownKeys = true }

    /** The objects of the array under [key]; a missing key or a non-array gives none. */
    fun getObjects(root: JsonObject, key: String): List<JsonObject> =
        (root[key] as? kotlinx.serialization.json.JsonArray)?.mapNotNull { it as? JsonObject } ?: emptyList()

    private fun primitive(obj: JsonObject, key: String): JsonPrimitive? {
        val element: JsonElement? = obj[key]
        return if (element == null || element is JsonNull) null else element as? JsonPrimitive
    }

    fun getInt(obj: JsonObject, key: String): Int = primitive(obj, key)?.content?.toIntOrNull() ?: 0

    fun getLong(obj: JsonObject, key: String): Long = primitive(obj, key)?.content?.toLongOrNull() ?: 0L

    fun getString(obj: JsonObject, key: String): String? = primitive(obj, key)?.content

    fun getStringOrNull(obj: JsonObject, key: String): String? = getString(obj, key)
}

/** The key restore matches songs by when their id is gone: "title|artist". */
internal fun songKey(title: String, artist: String): String = "$title|$artist"

internal fun sanitizeFileName(name: String): String = DateFormats.toCoverKey(name)

internal fun llmConfigToJson(config: AiConfig): JsonObject = AiConfigCodec.encodeConfig(config)

internal fun llmConfigFromJson(json: JsonObject): AiConfig = AiConfigCodec.decodeConfig(json)

/** The AI memory as backup.json carries it: the JSON array MemoryManager.importBackup reads back. */
internal fun formatMemories(entries: List<MemoryEntry>): String = NotificationJson.toJson(entries)

/** Every artist name in the library, in id order. */
@Suppress("UNCHECKED_CAST")
suspend fun ArtistDao.getAllArtistNames(): List<String> = performSuspending(database, true, false, LoaderLambda(27)) as List<String>

/** Points the artist's cover at [path]. */
suspend fun ArtistDao.updateCoverPath(path: String, name: String) {
    performSuspending(database, false, true) { connection: SQLiteConnection ->
        connection.prepare("UPDATE Artists SET Cover = ? WHERE Name = ?").use { statement ->
            statement.bindText(1, path)
            statement.bindText(2, name)
            statement.step()
        }
    }
}
