package unnamed

/** The first choice of a chat-completions reply; missing fields read as empty. */
data class LlmResponse(
    @JvmField val content: String = "",
    @JvmField val reasoning: String = "",
    @JvmField val toolCalls: List<ToolCall> = emptyList(),
    @JvmField val finishReason: String = "",
)
