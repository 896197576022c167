package unnamed

/**
 * One message of the conversation sent to the model (role system, user, assistant or tool).
 * narration gathers the model's text across tool steps; suggestions are the song cards shown
 * with a reply.
 */
data class AiReply(
    @JvmField val role: String,
    @JvmField val content: String,
    @JvmField val toolCalls: List<ToolCall>? = null,
    @JvmField val toolCallId: String? = null,
    @JvmField val narration: String? = null,
    @JvmField val suggestions: List<Any> = emptyList(),
)
