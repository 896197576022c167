package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put

/** Reads tool arguments and builds the JSON text a tool hands back to the model. */
object ToolResults {
    private val json = Json { ignoreUnknownKeys = true }

    /** A JSON object text of the given pairs, in order; values become JSON by their type. */
    @JvmStatic
    fun result(vararg pairs: Pair<String, Any?>): String =
        JsonObject(pairs.associate { it.first to toJson(it.second) }).toString()

    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
        is Iterable<*> -> JsonArray(value.map { toJson(it) })
        else -> JsonPrimitive(value.toString())
    }

    /** The argument object; malformed or non-object arguments read as empty. */
    private fun args(argsJson: String): JsonObject =
        runCatching { json.parseToJsonElement(argsJson) as? JsonObject }.getOrNull() ?: JsonObject(emptyMap())

    private fun value(argsJson: String, key: String, alias: String?): JsonPrimitive? {
        val obj = args(argsJson)
        return (obj[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }
            ?: alias?.let { (obj[it] as? JsonPrimitive)?.takeIf { p -> p !is JsonNull } }
    }

    /** The argument as text (a number gives its digits), or "" when missing. */
    @JvmStatic
    fun stringArg(argsJson: String, key: String, alias: String? = null): String =
        value(argsJson, key, alias)?.contentOrNull ?: ""

    /** The argument as a whole number (also from a numeric string), or null. */
    @JvmStatic
    fun intOrNull(argsJson: String, key: String, alias: String? = null): Int? {
        val p = value(argsJson, key, alias) ?: return null
        return p.intOrNull ?: p.content.trim().toDoubleOrNull()?.toInt()
    }

    /** The argument as a whole number, or 0 when missing or not a number. */
    @JvmStatic
    fun intArg(argsJson: String, key: String, alias: String? = null): Int = intOrNull(argsJson, key, alias) ?: 0

    /** A library song as a result object, with the id the other tools take. */
    @JvmStatic
    fun song(song: SongEntity2): JsonObject = buildJsonObject {
        put("id", song.id)
        put("title", song.title)
        put("artist", song.artist)
        put("album", song.album)
        put("duration", song.durationSeconds)
    }

    /** A library song as one "id|title|artist" line. */
    @JvmStatic
    fun formatSong(song: SongEntity2): String = "${song.id}|${song.title}|${song.artist}"
}
