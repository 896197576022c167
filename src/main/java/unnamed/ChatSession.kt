package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Assistant chat state: the newest-first message list, paging through stored history,
 * and sending user messages with an assistant reply.
 */
internal class ChatSession(
    private val streamingClient: MusicAssistant,
    private val chatClient: MusicAssistant,
    private val aiSettings: () -> Boolean,
    private val messageStore: MessageStore,
    private val historyLoader: ChatMessageDao,
    private val pageLoader: ChatMessageDao
) {
    /**
     * Local ids count down from -1, so they stay apart from stored ids, which paging treats as
     * positive.
     */
    private val nextId = AtomicInteger(0)
    private val messagesState = MutableStateFlow<List<ChatMessage>>(emptyList())
    val messages: StateFlow<List<ChatMessage>> = messagesState.asStateFlow()
    private val thinkingState = MutableStateFlow(false)
    val thinking: StateFlow<Boolean> = thinkingState.asStateFlow()

    private var lastMessageId = 0
    private var hasMore = false
    private var loadingOlder = false
    private var greeted = false

    fun addMessage(m: ChatMessage) {
        messagesState.update { l -> listOf(m) + l }
    }

    fun updateMessage(id: Int, f: ChatMessage.() -> ChatMessage) {
        messagesState.update { l -> l.map { if (it.id == id) it.f() else it } }
    }

    fun findContent(id: Int, default: String): String =
        messagesState.value.firstOrNull { it.id == id }?.content ?: default

    /** Persists a (role, content) pair; failures are swallowed. */
    suspend fun saveMessage(role: String, content: String) {
        runCatching { messageStore.saveMessage(role, content) }
    }

    /**
     * Sends [text] (trimmed; empty messages are ignored) as the user, then produces an
     * assistant reply — streaming via [StreamingChatClient] if AI is configured, otherwise
     * [ChatClient]. Persists both messages.
     */
    suspend fun sendMessage(text: String) {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) return
        // Set before the history load can run, so a later loadRecentHistory call does not replace
        // messages already sent.
        greeted = true
        addMessage(ChatMessage(nextId.decrementAndGet(), "user", trimmed))
        saveMessage("user", trimmed)

        if (aiSettings()) {
            val id = nextId.decrementAndGet()
            addMessage(ChatMessage(id, "assistant", null, listOf("💭 正在思考你的问题...")))
            thinkingState.value = true

            val steps = HashMap<Int, Pair<String, String>>()
            try {
                val reply = streamingClient.runChat(trimmed, StreamCallback(this, id, steps))
                updateMessage(id) { copy(suggestions = reply.suggestions) }
                // Prefers the text the callback streamed into the message and falls back to the
                // reply's own content.
                saveMessage("assistant", findContent(id, reply.content))
            } catch (e: CancellationException) {
                // Null content becomes an empty string, so the message is saved below even when
                // nothing streamed.
                updateMessage(id) { copy(content = content.orEmpty()) }
                // Persist whatever was received even though the coroutine is being cancelled.
                withContext(NonCancellable) {
                    messagesState.value.firstOrNull { it.id == id }?.content?.let { saveMessage("assistant", it) }
                }
                throw e
            } catch (e: Exception) {
                // A null exception message leaves content null, so the fallback text below is what
                // gets saved.
                updateMessage(id) { copy(content = e.message) }
                saveMessage("assistant", findContent(id, "出错了喵。"))
            } finally {
                // Runs on success, failure and cancellation, so the thinking flag never stays on.
                thinkingState.value = false
            }
            return
        }

        // A failed call is handled like an empty reply and gets the fallback text.
        val reply = runCatching { chatClient.handleMusicCommand(trimmed) }.getOrNull()
        val content = reply?.content?.ifBlank { null }
            ?: "AI 还没有配置好喵，先到“设置 > AI 设置”里填一下模型信息吧。\n\n不过基础的播放控制我可以直接帮你：暂停 / 播放 / 下一首 / 上一首 / 停止 / 当前歌曲 / 调音量。"
        addMessage(ChatMessage(nextId.decrementAndGet(), "assistant", content, suggestions = reply?.suggestions ?: emptyList()))
        saveMessage("assistant", content)
    }

    /**
     * Appends older messages (before [lastMessageId]) to the end of the newest-first list. No-op
     * while a load is in flight or when no more history remains. Concurrent calls are blocked by
     * [loadingOlder].
     */
    suspend fun loadOlderMessages() {
        if (loadingOlder || !hasMore || lastMessageId <= 0) return
        loadingOlder = true
        try {
            // A failed load counts as an empty page and ends paging.
            val older = runCatching { pageLoader.loadOlderPage(lastMessageId, 20) }.getOrElse { emptyList() }
            if (older.isEmpty()) {
                hasMore = false
                return
            }
            // The page is read oldest-first, so it is reversed before going on the end of the
            // newest-first list.
            messagesState.update { prev ->
                prev + older.reversed().map { ChatMessage(it.id, it.role, it.content) }
            }
            // The oldest id on the page becomes the cursor for the next load.
            lastMessageId = older.first().id
            // Only a full page suggests more history. An exact multiple of 20 costs one extra
            // empty load, which then clears the flag.
            hasMore = older.size == 20
        } finally {
            loadingOlder = false
        }
    }

    /**
     * One-shot: loads the most recent 30 messages from the store. On an empty store, emits a
     * locally-generated welcome message depending on whether AI is configured.
     */
    suspend fun loadRecentHistory() {
        if (greeted) return
        greeted = true
        val recent = runCatching { historyLoader.loadRecent(30) }.getOrElse { emptyList() }
        if (recent.isEmpty()) {
            messagesState.value = listOf(
                ChatMessage(
                    nextId.decrementAndGet(),
                    "assistant",
                    if (aiSettings()) "Yuki 在这里喵，可以帮你找歌、放歌、建歌单。"
                    else "Yuki 在这里喵，不过 AI 还没配置，先去设置页完成配置吧。"
                )
            )
            lastMessageId = 0
            hasMore = false
            return
        }
        messagesState.value = recent.reversed().map { r -> ChatMessage(r.id, r.role, r.content) }
        lastMessageId = recent.first().id
        hasMore = recent.size == 30
    }
}
