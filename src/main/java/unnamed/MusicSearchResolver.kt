package unnamed

import java.net.URLEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put

/** The outcome of a source check; the class already in the tree under its second name. */
typealias LinkResult = Diagnosis2

/**
 * One HTTP call of a music source. [url], the header values and the form values may hold the
 * placeholders `{keyword}`, `{id}` and `{quality}`; in the URL they are filled URL-encoded.
 */
data class SourceEndpoint(
    val url: String,
    val method: String = "GET",
    val headers: Map<String, String> = emptyMap(),
    val form: Map<String, String> = emptyMap(),
)

/**
 * How a `kuwo_jsonp` search reply is read: the text is cut into blocks by [blockSplit], blocks
 * without [blockMarker] are dropped, and group 1 of each pattern gives a field of the song.
 */
data class SourceRegexes(
    val blockSplit: String = "",
    val blockMarker: String = "",
    val idPattern: String = "",
    val namePattern: String = "",
    val artistPattern: String = "",
    val formatsPattern: String = "",
)

/**
 * One configured music source. [template] is its type (`kuwo_jsonp` or `netease_eapi`);
 * [qualityMap] maps the qualities (`flac`, `320k`, `128k`) to the source's own values, tried in
 * its order.
 */
data class MusicSource(
    val id: String,
    val name: String,
    val template: String,
    val enabled: Boolean,
    val search: SourceEndpoint,
    val urlApi: SourceEndpoint,
    val qualityMap: Map<String, String>,
    val regexes: SourceRegexes,
) {
    val type: String
        get() = template
}

/** A song found on a source. */
data class SourceTrack(val id: String, val name: String, val artist: String, val formats: String)

object SourceRegistry {
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }
}

/** The stored JSON form of sources (prefs `music_sources_v1`). */
object SourceConfig {
    private fun JsonObject.string(key: String): String =
        (this[key] as? JsonPrimitive)?.contentOrNull ?: ""

    private fun JsonObject.stringMap(key: String): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        (this[key] as? JsonObject)?.forEach { (k, v) -> (v as? JsonPrimitive)?.contentOrNull?.let { map[k] = it } }
        return map
    }

    fun endpointFromJson(element: JsonElement?): SourceEndpoint {
        val obj = element as? JsonObject ?: return SourceEndpoint((element as? JsonPrimitive)?.contentOrNull ?: "")
        return SourceEndpoint(
            obj.string("url"), obj.string("method").ifEmpty { "GET" }, obj.stringMap("headers"), obj.stringMap("form")
        )
    }

    fun endpointToJson(endpoint: SourceEndpoint): JsonObject = buildJsonObject {
        put("url", endpoint.url)
        put("method", endpoint.method)
        put("headers", JsonObject(endpoint.headers.mapValues { JsonPrimitive(it.value) }))
        put("form", JsonObject(endpoint.form.mapValues { JsonPrimitive(it.value) }))
    }

    fun fromJson(obj: JsonObject): MusicSource {
        val regexes = obj["regexes"] as? JsonObject ?: JsonObject(emptyMap())
        return MusicSource(
            id = obj.string("id"),
            name = obj.string("name"),
            template = obj.string("template"),
            enabled = (obj["enabled"] as? JsonPrimitive)?.booleanOrNull ?: true,
            search = endpointFromJson(obj["search"]),
            urlApi = endpointFromJson(obj["urlApi"]),
            qualityMap = obj.stringMap("qualityMap"),
            regexes = SourceRegexes(
                regexes.string("blockSplit"), regexes.string("blockMarker"), regexes.string("idPattern"),
                regexes.string("namePattern"), regexes.string("artistPattern"), regexes.string("formatsPattern")
            ),
        )
    }
}

/**
 * The music-source registry: the sources stored in [settings], searching them and resolving a
 * found song's play URL over [http].
 */
class MusicSearchResolver(
    @JvmField val settings: AppSettings,
    @JvmField val http: HttpClient2,
) {
    /** Every stored source, enabled or not; an unreadable entry is skipped. */
    fun allSources(): List<MusicSource> {
        val text = settings.prefs.getString("music_sources_v1", null) ?: return emptyList()
        val array = runCatching { SourceRegistry.json.parseToJsonElement(text) as JsonArray }.getOrNull() ?: return emptyList()
        return array.mapNotNull { element ->
            (element as? JsonObject)?.let { runCatching { SourceConfig.fromJson(it) }.getOrNull() }
        }
    }

    /** The enabled source with [id] and a type, or null. */
    fun findSource(id: String): MusicSource? =
        allSources().firstOrNull { it.id == id && it.enabled && it.template.isNotEmpty() }

    private fun fill(text: String, values: Map<String, String>, encode: Boolean): String {
        var out = text
        for ((key, value) in values) {
            out = out.replace("{$key}", if (encode) URLEncoder.encode(value, "UTF-8") else value)
        }
        return out
    }

    /** Calls [endpoint] with the placeholders filled; null when the host answers with an error. */
    private suspend fun call(endpoint: SourceEndpoint, values: Map<String, String>): String? {
        val url = fill(endpoint.url, values, true)
        val headers = endpoint.headers.mapValues { fill(it.value, values, false) }
        val body = if (endpoint.method.equals("POST", ignoreCase = true)) {
            http.post(url, endpoint.form.mapValues { fill(it.value, values, false) }, headers)
        } else {
            http.get(url, headers)
        }
        return body?.toString(Charsets.UTF_8)
    }

    private fun group(pattern: String, text: String): String? =
        if (pattern.isEmpty()) null else Regex(pattern).find(text)?.groupValues?.getOrNull(1)

    /** Reads the songs out of a `kuwo_jsonp` reply with the source's regexes. */
    private fun parseBlocks(source: MusicSource, text: String): List<SourceTrack> {
        val regexes = source.regexes
        val blocks = if (regexes.blockSplit.isEmpty()) listOf(text) else text.split(Regex(regexes.blockSplit))
        return blocks.filter { regexes.blockMarker.isEmpty() || it.contains(regexes.blockMarker) }.mapNotNull { block ->
            val id = group(regexes.idPattern, block) ?: return@mapNotNull null
            val name = group(regexes.namePattern, block) ?: return@mapNotNull null
            SourceTrack(id, name, group(regexes.artistPattern, block) ?: "", group(regexes.formatsPattern, block) ?: "")
        }
    }

    /** Reads the songs out of a Netease search reply: the `songs` array, wherever it sits. */
    private fun parseSongs(text: String): List<SourceTrack> {
        fun findSongs(element: JsonElement?): JsonArray? = when (element) {
            is JsonObject -> element["songs"] as? JsonArray ?: element.values.firstNotNullOfOrNull { findSongs(it) }
            else -> null
        }
        val songs = findSongs(runCatching { SourceRegistry.json.parseToJsonElement(text) }.getOrNull()) ?: return emptyList()
        return songs.mapNotNull { song ->
            song as? JsonObject ?: return@mapNotNull null
            val id = (song["id"] as? JsonPrimitive)?.contentOrNull ?: return@mapNotNull null
            val artists = (song["ar"] ?: song["artists"]) as? JsonArray
            val artist = artists?.mapNotNull { ((it as? JsonObject)?.get("name") as? JsonPrimitive)?.contentOrNull }?.joinToString("/") ?: ""
            SourceTrack(id, (song["name"] as? JsonPrimitive)?.contentOrNull ?: "", artist, "")
        }
    }

    private fun parseSearch(source: MusicSource, text: String): List<SourceTrack> =
        if (source.type == "kuwo_jsonp") parseBlocks(source, text) else parseSongs(text)

    suspend fun searchKuwo(source: MusicSource, keyword: String): List<SourceTrack> =
        call(source.search, mapOf("keyword" to keyword))?.let { parseBlocks(source, it) } ?: emptyList()

    suspend fun searchNetease(source: MusicSource, keyword: String): List<SourceTrack> =
        call(source.search, mapOf("keyword" to keyword))?.let { parseSongs(it) } ?: emptyList()

    /**
     * Asks the source's URL API for [track] in [quality]; the link is the reply's first `url`
     * string when it is JSON, else the first http(s) link in the text.
     */
    suspend fun resolveKuwoUrl(source: MusicSource, track: SourceTrack, quality: String): String? {
        val text = call(source.urlApi, mapOf("id" to track.id, "quality" to (source.qualityMap[quality] ?: quality))) ?: return null
        fun findUrl(element: JsonElement?): String? = when (element) {
            is JsonObject -> (element["url"] as? JsonPrimitive)?.contentOrNull?.takeIf { it.startsWith("http") }
                ?: element.values.firstNotNullOfOrNull { findUrl(it) }
            is JsonArray -> element.firstNotNullOfOrNull { findUrl(it) }
            else -> null
        }
        val parsed = runCatching { SourceRegistry.json.parseToJsonElement(text) }.getOrNull()
        return if (parsed != null && parsed !is JsonPrimitive) findUrl(parsed)
        else Regex("https?://[^\\s\"'<>]+").find(text)?.value
    }

    /** Tries the source's qualities in order; the triple holds the quality found and its URL, or null. */
    suspend fun resolvePlayUrl(source: MusicSource, track: SourceTrack): Triple<SourceTrack, String, String?> {
        val qualities = source.qualityMap.keys.ifEmpty { setOf("128k") }
        for (quality in qualities) {
            val url = runCatching { resolveKuwoUrl(source, track, quality) }.getOrNull()
            if (url != null) return Triple(track, quality, url)
        }
        return Triple(track, qualities.last(), null)
    }

    /** Searches [keyword] on [source] and resolves the first result, reporting each step. */
    suspend fun validate(source: MusicSource, keyword: String): LinkResult {
        val text = try {
            call(source.search, mapOf("keyword" to keyword))
        } catch (e: Exception) {
            return Diagnosis2(false, false, 0, "", "", false, "搜索接口请求失败：" + e.message, 16)
        }
        if (text == null) return Diagnosis2(false, false, 0, "", "", false, "搜索接口返回错误状态", 16)
        val tracks = runCatching { parseSearch(source, text) }.getOrElse {
            return Diagnosis2(false, false, 0, "", "", true, "解析规则无效：" + it.message, 16)
        }
        if (tracks.isEmpty()) return Diagnosis2(false, false, 0, "", "", true, "搜索结果为空，检查解析规则与参数占位符", 16)
        val first = tracks.first()
        val firstResult = first.name + " - " + first.artist
        val url = resolvePlayUrl(source, first).third
            ?: return Diagnosis2(false, true, tracks.size, firstResult, "", true, "未能获取播放地址，检查 urlApi 与 qualityMap", 16)
        return Diagnosis2(true, true, tracks.size, firstResult, url.take(110), true, "", 0)
    }
}
