package unnamed

import androidx.lifecycle.ViewModel

/**
 * Stores the chat: every message goes to the database, and user and assistant lines gather in
 * [buffer] until a batch is handed to [memoryManager] for memory extraction.
 */
class MessageStore(
    @JvmField val messageDao: ChatMessageDao,
    @JvmField val settings: LlmConfigStore,
    private val memoryManager: MemoryManager,
    private val assistant: MusicAssistant,
) : ViewModel() {
    @JvmField val buffer = MessageBuffer()

    /** The chat screen's state: the assistant when AI is configured (ActionDispatcher 8), else the quick commands. */
    @Suppress("UNCHECKED_CAST")
    internal val session = ChatSession(
        assistant, assistant,
        ActionDispatcher(0, settings, LlmConfigStore::class.java, "isConfigured", "isConfigured()Z", 0, 8.toByte()) as () -> Boolean,
        this, messageDao, messageDao,
    )

    suspend fun saveMessage(role: String, content: String) {
        LogEntryCoroutine(0, this).invokeSuspend(role, content)
    }

    /** Moves the buffered lines into the memory manager and runs an extraction. */
    suspend fun processBuffer() {
        val batch = synchronized(buffer.items) {
            val lines = buffer.items.toList()
            buffer.items.clear()
            lines
        }
        synchronized(memoryManager.pendingMessages) {
            for ((role, content) in batch) memoryManager.pendingMessages.add("$role: $content")
        }
        memoryManager.extractPendingMemories(assistant)
    }

    /** The (role, content) lines waiting for memory extraction. */
    class MessageBuffer {
        @JvmField val items = ArrayList<Pair<String, String>>()
    }
}
