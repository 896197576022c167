package unnamed

/**
 * One message of the chat screen. steps are the progress lines shown while the assistant works
 * (thinking, tool calls), reasoning the streamed reasoning text, suggestions the song cards.
 */
data class ChatMessage(
    @JvmField val id: Int,
    @JvmField val role: String,
    @JvmField val content: String? = null,
    @JvmField val steps: List<String> = emptyList(),
    @JvmField val reasoning: String = "",
    @JvmField val suggestions: List<Any> = emptyList(),
)
