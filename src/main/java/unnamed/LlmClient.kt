package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends the assistant's messages with the current configuration through [ChatApiClient]. */
class LlmClient(
    private val apiClient: ChatApiClient,
    private val configStore: LlmConfigStore,
) {
    /** Streams when [onChunk] is given; tools may be null for a plain completion. */
    suspend fun chat(messages: List<AiReply>, tools: List<ToolSpec>?, onChunk: ((StreamChunk) -> Unit)?): LlmResponse =
        withContext(Dispatchers.IO) {
            apiClient.chat(configStore.current(), messages, tools, onChunk)
        }
}
