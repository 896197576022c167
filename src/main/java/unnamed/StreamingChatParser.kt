package unnamed

import kotlinx.serialization.json.Json

/** State of one streamed reply, filled line by line from the "data:" lines. */
class StreamingChatParser {
    @JvmField val content = StringBuilder()
    @JvmField val reasoning = StringBuilder()
    /** Tool-call fragments merged by their index, in first-seen order. */
    @JvmField val toolCalls = LinkedHashMap<Int, ToolCallBuilder>()
    @JvmField var finishReason: String = ""
    @JvmField var done: Boolean = false

    companion object {
        @JvmField val JSON: Json = Json { ignoreUnknownKeys = true }
    }
}
