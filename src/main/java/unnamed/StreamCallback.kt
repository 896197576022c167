package unnamed

/**
 * Progress of one assistant reply. Kind 0 hands stream chunks on to the progress callback of
 * [MusicAssistant.runChat]; kind 1 shows chunks, tool calls and tool results in the placeholder
 * message [messageId] of [session], with [steps] recording which step line belongs to which call.
 */
internal class StreamCallback private constructor(
    private val kind: Byte,
    private val onProgress: ((AiReply) -> Unit)?,
    private val session: ChatSession?,
    private val messageId: Int,
    private val steps: HashMap<Int, Pair<String, String>>?,
) : (Any?) -> Unit {

    constructor(onProgress: (AiReply) -> Unit) : this(0, onProgress, null, 0, null)

    constructor(session: ChatSession, messageId: Int, steps: HashMap<Int, Pair<String, String>>) :
        this(1, null, session, messageId, steps)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?) {
        when (kind.toInt()) {
            0 -> (onProgress as (Any?) -> Unit)(event)
            else -> {
                val session = session!!
                val steps = steps!!
                when (event) {
                    is StreamChunk -> {
                        if (event.reasoning.isNotEmpty()) step(session, 2, event.reasoning)
                        if (event.content.isNotEmpty()) {
                            session.updateMessage(messageId) { copy(content = content.orEmpty()) }
                            step(session, 3, event.content)
                        }
                    }
                    is AiReply -> when (event.role) {
                        // One step line per call, remembered by its position in the call order.
                        "assistant" -> event.toolCalls?.forEach { call ->
                            steps[steps.size] = Pair(call.id, call.name)
                            step(session, 0, call.name)
                        }
                        "tool" -> steps.values.firstOrNull { it.first == event.toolCallId }?.let { (_, name) ->
                            step(session, 1, name)
                        }
                    }
                }
            }
        }
    }

    /** Applies the chat-message reducer of this kind to the placeholder message. */
    @Suppress("UNCHECKED_CAST")
    private fun step(session: ChatSession, reducer: Int, text: String) {
        session.updateMessage(messageId, ActionDispatcher2(text, reducer.toByte()) as ChatMessage.() -> ChatMessage)
    }
}
