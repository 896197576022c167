package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** Matches the fixed playback and search phrases that skip the model, and words their replies. */
class CommandParser {
    companion object {
        /** True when the command contains any of the words, ignoring case. */
        @JvmStatic
        fun matchesAny(command: String, vararg words: String): Boolean =
            words.any { command.contains(it, ignoreCase = true) }

        /**
         * Turns a tool's JSON result into the reply text: its message, else its error, else the
         * text as it came.
         */
        @JvmStatic
        fun formatReply(result: String): String {
            val obj = runCatching { Json.parseToJsonElement(result) as? JsonObject }.getOrNull() ?: return result
            val message = (obj["message"] as? JsonPrimitive)?.contentOrNull
            if (!message.isNullOrBlank()) return message
            val error = (obj["error"] as? JsonPrimitive)?.contentOrNull
            if (!error.isNullOrBlank()) return error
            return result
        }
    }
}
