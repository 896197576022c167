package unnamed

import java.io.IOException
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/** Result of a Subsonic ping: [detail] on success, [summary] (the error) otherwise. */
class PingResult(@JvmField val ok: Boolean, @JvmField val detail: String, @JvmField val summary: String)

/** Subsonic/Navidrome REST client with token authentication and JSON responses. */
class SubsonicClient(@JvmField val config: SyncConfig) {
    private val random = SecureRandom()

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /** "<base>/rest/<endpoint>" plus the auth parameters, salted and hashed anew for each call. */
    fun buildUrl(endpoint: String): String {
        val salt = ByteArray(6).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        val token = MessageDigest.getInstance("MD5").digest((config.password + salt).toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
        val sep = if (endpoint.contains('?')) "&" else "?"
        return config.baseUrl() + config.remotePath.trim().trimEnd('/') + "/rest/" + endpoint + sep +
            "u=" + enc(config.username) + "&t=" + token + "&s=" + salt +
            "&v=" + enc(config.apiVersion ?: "1.16.1") + "&c=" + enc(config.clientName ?: "SamplePlayer") + "&f=json"
    }

    /** The "subsonic-response" object; a failed status is thrown with the server's message. */
    fun request(endpoint: String): JsonObject {
        val response = RawHttpClient.request("GET", buildUrl(endpoint), emptyMap(), null)
        if (response.code !in 200..299) ArgumentChecks.throwForStatus(response.code, config.baseUrl() + "/rest/" + endpoint.substringBefore('?'))
        val root = Json.parseToJsonElement(response.body).jsonObject["subsonic-response"] as? JsonObject
            ?: throw IOException("no subsonic-response")
        if (stringValue(root, "status") != "ok") {
            val error = root["error"] as? JsonObject
            throw IOException(error?.let { stringValue(it, "message") }?.ifEmpty { null } ?: "subsonic error")
        }
        return root
    }

    fun ping(): PingResult = try {
        val root = request("ping.view")
        val detail = listOf(stringValue(root, "type"), stringValue(root, "serverVersion").ifEmpty { stringValue(root, "version") })
            .filter { it.isNotEmpty() }.joinToString(" ")
        PingResult(true, detail.ifEmpty { "subsonic" }, "")
    } catch (e: IOException) {
        PingResult(false, "", e.message ?: e.javaClass.simpleName)
    } catch (e: IllegalArgumentException) {
        PingResult(false, "", e.message ?: e.javaClass.simpleName)
    }

    /**
     * The songs of one album (getAlbum.view) with their tags, the stream URL the player opens, size
     * and cover-art URL; a song without an artist or album tag takes the album's.
     */
    fun fetchEntries(albumId: String): List<Song> {
        val album = request("getAlbum.view?id=" + enc(albumId))["album"] as? JsonObject ?: return emptyList()
        return arrayElements(album, "song").map { song ->
            val id = stringValue(song, "id")
            val coverArt = stringValue(song, "coverArt")
            Song(
                id = id,
                title = stringValue(song, "title"),
                artist = stringValue(song, "artist").ifEmpty { stringValue(album, "artist") },
                album = stringValue(song, "album").ifEmpty { stringValue(album, "name") },
                duration = (song["duration"] as? JsonPrimitive)?.intOrNull ?: 0,
                path = buildUrl("stream.view?id=" + enc(id)),
                size = (song["size"] as? JsonPrimitive)?.longOrNull ?: 0L,
                bitrate = (song["bitRate"] as? JsonPrimitive)?.intOrNull ?: 0,
                coverUri = if (coverArt.isEmpty()) null else buildUrl("getCoverArt.view?id=" + enc(coverArt)),
            )
        }
    }

    companion object {
        /** The objects under [key]; a single object counts as a one-element array. */
        @JvmStatic
        fun arrayElements(obj: JsonObject, key: String): List<JsonObject> = when (val v = obj[key]) {
            is JsonArray -> v.mapNotNull { it as? JsonObject }
            is JsonObject -> listOf(v)
            else -> emptyList()
        }

        /** The text of a primitive field, "" when missing. */
        @JvmStatic
        fun stringValue(obj: JsonObject, key: String): String = (obj[key] as? JsonPrimitive)?.contentOrNull ?: ""
    }
}
