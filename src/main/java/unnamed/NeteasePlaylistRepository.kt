/*
 * Loads playlist details and song play addresses from the music service's eapi and web endpoints,
 * and turns their JSON into PlaylistDetail and PlaylistTrack values. fetchPlaylist is the entry
 * point for playlists: it checks an in-memory cache, then tries the eapi detail call, then the web
 * call, and caches whichever succeeds. The eapi path may make a second song-detail request to fill
 * in tracks that the first response left out. The companion holds the shared JSON parser and the
 * helpers that both paths use to read tracks and cover addresses.
 */
package unnamed

import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * One cache is shared by all callers of an instance, and ConcurrentHashMap lets concurrent
 * coroutines read and write it without extra locking.
 */
class NeteasePlaylistRepository(
    private val http: HttpClient2,
    private val eapi: EapiClient,
) {
    // Playlist details keyed by "id@cookieHash", stored with the time they were fetched.
    private val cache = ConcurrentHashMap<String, Pair<Long, PlaylistDetail>>()

    suspend fun fetchPlaylist(input: String, cookie: String?): PlaylistDetail? {
        // A null cookie hashes to 0, so anonymous lookups for id 123 share the key "123@0", while
        // different cookies get separate entries.
        val key = input + "@" + (cookie?.hashCode() ?: 0)
        val now = System.currentTimeMillis()

        // Cached entries are reused for five minutes.
        cache[key]?.let {
            val (ts, hit) = it
            // Example: an entry stored at 1,000,000 ms is served at 1,250,000 (250,000 < 300,000)
            // but refetched at 1,300,000, because the comparison is strict.
            if (now - ts < 300_000L) {
                val msg = "playlist cache-hit id=$input tracks=${hit.tracks.size}"
                Log.d("NeteaseTiming", msg)
                AppLogger.log(LogLevel.Debug, "NeteaseTiming", msg)
                return hit
            }
        }

        val s = System.currentTimeMillis()
        // The web call runs only when the eapi call returns null, and when both fail nothing is
        // cached.
        val result = loadPlaylistDetail(input, cookie) ?: fetchPlaylistFromWeb(input) ?: return null

        // The stored time is taken before loading, so the five-minute window counts from the start
        // of the request, not from when it finished.
        cache[key] = Pair(now, result)
        val msg = "playlist fetch id=$input tracks=${result.tracks.size} ${System.currentTimeMillis() - s}ms"
        Log.d("NeteaseTiming", msg)
        AppLogger.log(LogLevel.Debug, "NeteaseTiming", msg)
        return result
    }

    suspend fun loadPlaylistDetail(input: String, cookie: String?): PlaylistDetail? {
        // Only numeric input is accepted here; any other text returns null, so fetchPlaylist falls
        // through to the web call.
        val id = input.toLongOrNull() ?: return null
        // The n value asks for up to 100000 tracks in one response.
        val params = mapOf<String, Any>(
            "id" to id,
            "n" to 100000L,
            "s" to 8L
        )

        val resp = eapi.request("/eapi/v6/playlist/detail", params, mixedCrypt = true, cookie = cookie)
            ?: return null
        val root = parseObject(resp) ?: return null
        val p = root.get("playlist") as? JsonObject ?: return null

        val printed = (p.get("tracks") as? JsonArray).parseTracks()

        // The detail response may carry fewer tracks than trackIds; the missing ones are loaded
        // separately and the result follows the order of trackIds.
        val trackIds = (p.get("trackIds") as? JsonArray).parseIds()
        // Example: if trackIds lists 500 ids and tracks holds 100, the other 400 ids are fetched
        // in one song-detail request.
        val shinyTracks = if (trackIds.size > printed.size) {
            val byId = printed.associateBy { it.id }.toMutableMap()
            coroutineScope {
                val missing = trackIds.filterNot { byId.containsKey(it) }
                if (missing.isNotEmpty()) {
                    val songParams = mapOf<String, Any>(
                        "c" to missing.joinToString(",", "[", "]") { "{\"id\":$it}" }
                    )
                    val songs = eapi.request("/eapi/v3/song/detail", songParams, mixedCrypt = true, cookie = cookie)
                        ?.let { parseObject(it) }
                        ?.get("songs") as? JsonArray
                    // If the song request fails or has no songs array, parseTracks receives null
                    // and returns an empty list, so only the tracks already known are kept.
                    songs.parseTracks().forEach { byId[it.id] = it }
                }
            }
            // Ids that neither response returned, including tracks that parseTracks rejected, are
            // dropped, so this list can be shorter than trackIds.
            trackIds.mapNotNull { byId[it] }
        } else {
            printed
        }

        val name = p.get("name")?.jsonPrimitive?.contentOrNull?.trim().orEmpty()
        // A playlist with neither a name nor any readable track is treated as not found.
        if (name.isEmpty() && shinyTracks.isEmpty()) return null

        val outName = name.ifEmpty { "网易云歌单 $input" }
        val cover = p.get("coverImgUrl")?.jsonPrimitive?.contentOrNull.toHttps()
        // The server's trackCount is used when present, so it can differ from the number of tracks
        // actually loaded.
        val trackCount = p.get("trackCount")?.jsonPrimitive?.intOrNull ?: shinyTracks.size
        return PlaylistDetail(input, outName, cover, trackCount, shinyTracks)
    }

    suspend fun fetchPlaylistFromWeb(input: String): PlaylistDetail? {
        // n is 1000 here, and unlike the eapi path there is no follow-up request for tracks
        // missing from the response.
        val url = "https://music.163.com/api/v6/playlist/detail?id=$input&n=1000"

        // The web host expects the request to look like a desktop PC client.
        val headers = mapOf(
            "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0 Safari/537.36",
            "Referer" to "https://music.163.com/",
            "Cookie" to "os=pc; appver=8.9.70"
        )

        val resp = http.get(url, headers) ?: return null

        // A body that cannot be decoded as UTF-8 text gives null instead of throwing.
        val s = runCatching { String(resp, Charsets.UTF_8) }.getOrNull() ?: return null
        val root = parseObject(s) ?: return null

        // A missing or non-numeric code counts as -1, so anything other than an explicit 200 is a
        // failure.
        if ((root.get("code")?.jsonPrimitive?.intOrNull ?: -1) != 200) return null

        val p = root.get("playlist") as? JsonObject ?: return null

        val name = p.get("name")?.jsonPrimitive?.contentOrNull?.trim().orEmpty()
        val tracks = (p.get("tracks") as? JsonArray).parseTracks()
        if (name.isEmpty() && tracks.isEmpty()) return null

        val outName = name.ifEmpty { "网易云歌单 $input" }
        val cover = p.get("coverImgUrl")?.jsonPrimitive?.contentOrNull.toHttps()
        val trackCount = p.get("trackCount")?.jsonPrimitive?.intOrNull ?: tracks.size

        return PlaylistDetail(input, outName, cover, trackCount, tracks)
    }

    suspend fun fetchPlayUrl(id: Long, quality: AudioQuality, cookie: String?): String? {
        // Without a login cookie, lossless is requested at the "exhigh" level.
        val needVip = cookie != null && !(cookie.isBlank())
        // Example: Lossless with a null or blank cookie gives level "exhigh", but encodeType stays
        // "flac"; every other quality uses its own level.
        val level = if (quality == AudioQuality.Lossless && !needVip) "exhigh" else quality.level
        val encodeType = if (quality == AudioQuality.Lossless) "flac" else "aac"

        // These three flags only feed the debug log and do not change the request.
        val logged = !(cookie == null || cookie.isBlank())
        val osPc = cookie != null && cookie.contains("os=pc")
        val appver = cookie != null && cookie.contains("appver")
        val reqMsg = "playUrl req id=$id level=$level enc=$encodeType loggedIn=$logged osPc=$osPc appver=$appver"
        Log.d("NeteaseVip", reqMsg)
        AppLogger.log(LogLevel.Debug, "NeteaseVip", reqMsg)

        // The ids are passed as a JSON array literal.
        val simpleParams = mapOf(
            "ids" to "[$id]",
            "level" to level,
            "encodeType" to encodeType
        )
        val resp = eapi.request(
            path = "/eapi/song/enhance/player/url/v1",
            params = simpleParams,
            mixedCrypt = true,
            cookie = cookie
        ) ?: run {
            // Each failure step logs the song id before returning null, so the three error
            // messages show which stage failed.
            AppLogger.e("NeteaseVip", "playUrl eapi 失败 id=$id", null)
            return null
        }

        val obj = parseObject(resp) ?: run {
            AppLogger.e("NeteaseVip", "playUrl 解析失败 id=$id", null)
            return null
        }

        val data = obj.get("data") as? JsonArray ?: run {
            AppLogger.e("NeteaseVip", "playUrl 无 data id=$id code=${obj["code"]}", null)
            return null
        }
        // Only the first entry is read, which matches the single id sent in ids.
        val first = data.firstOrNull() as? JsonObject ?: return null

        // A trial counts only when freeTrialInfo is present and is not JSON null; it is logged but
        // does not stop the URL from being returned.
        val inTrial = first["freeTrialInfo"] != null && first["freeTrialInfo"] !is JsonNull
        val respMsg = "playUrl resp id=$id level=${first["level"]} br=${first["br"]} trial=$inTrial code=${first["code"]} urlLen=${first.get("url")?.jsonPrimitive?.contentOrNull?.length ?: 0}"
        Log.d("NeteaseVip", respMsg)
        AppLogger.log(LogLevel.Debug, "NeteaseVip", respMsg)

        // Addresses of 10 characters or fewer, including empty strings, are returned as null.
        return first["url"]?.jsonPrimitive?.contentOrNull?.takeIf { it.length > 10 }
    }

    companion object {
        private val JSON_CODEC = Json { ignoreUnknownKeys = true }

        /** 各档音质都取不到地址时用的外链地址，由 ExoPlayer 直接拉取。 */
        @JvmStatic
        fun outerFallbackUrl(id: Long): String = "https://music.163.com/song/media/outer/url?id=$id.mp3"

        fun String?.toHttps(): String? = this?.takeIf { it.isNotBlank() }?.replace("http://", "https://")

        /**
         * Returns null both for text that is not valid JSON and for valid JSON whose root is not
         * an object, such as an array.
         */
        fun parseObject(s: String): JsonObject? =
            runCatching { JSON_CODEC.parseToJsonElement(s) as? JsonObject }.getOrNull()

        fun JsonArray?.parseTracks(): List<PlaylistTrack> {
            val arr = this ?: return emptyList()
            // Entries that are not objects, have no positive id, or have a blank name are skipped.
            return arr.mapNotNull { track ->
                val jo = track as? JsonObject ?: return@mapNotNull null
                val id = jo.get("id")?.jsonPrimitive?.longOrNull?.takeIf { it > 0L } ?: return@mapNotNull null
                val name = jo.get("name")?.jsonPrimitive?.contentOrNull?.trim().orEmpty()
                if (name.isEmpty()) return@mapNotNull null

                // Artist names are joined with ", "; a missing ar array gives an empty string.
                val artist = (jo.get("ar") as? JsonArray)?.mapNotNull { ar ->
                    (ar as? JsonObject)?.get("name")?.jsonPrimitive?.contentOrNull
                }?.joinToString(", ").orEmpty()

                val album = (jo.get("al") as? JsonObject)?.get("name")?.jsonPrimitive?.contentOrNull.orEmpty()
                // "dt" is in milliseconds; the track keeps seconds.
                val duration = ((jo.get("dt")?.jsonPrimitive?.longOrNull ?: 0L) / 1000L).toInt()
                // The cover is read from the album object, and a blank picUrl becomes null through
                // toHttps.
                val cover = (jo.get("al") as? JsonObject)?.get("picUrl")?.jsonPrimitive?.contentOrNull.toHttps()

                PlaylistTrack(id, name, artist, album, duration, cover)
            }
        }

        private fun JsonArray?.parseIds(): List<Long> {
            val arr = this ?: return emptyList()
            // Non-object entries and entries whose id is missing or non-numeric are skipped;
            // unlike parseTracks, zero and negative ids are kept.
            return arr.mapNotNull { item ->
                val jo = item as? JsonObject ?: return@mapNotNull null
                jo.get("id")?.jsonPrimitive?.longOrNull
            }
        }
    }
}
