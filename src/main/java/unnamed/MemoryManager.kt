package unnamed

import android.content.Context
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Persistent memory storage for CybeNor.
 * Stores user profile facts, preferences, and conversation-derived insights
 * as a JSON file in app private storage.
 */
class MemoryManager(context: Context) {

    val memoryFile = File(context.filesDir, "ai_memory.json")
    val _memories = MutableStateFlow<List<MemoryEntry>>(emptyList())
    val memories: StateFlow<List<MemoryEntry>> = _memories.asStateFlow()
    val writeLock = Mutex()

    // Set once memories have been written through saveMemories
    var absorbing = false
    val pendingMessages = ArrayList<String>()
    private val loadJob: Job

    init {
        // The load runs off the caller's thread on a scope tied to no lifecycle. Until it
        // finishes, memories holds the empty list, and a failed load leaves it empty.
        loadJob = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            if (memoryFile.exists()) {
                try {
                    val json = memoryFile.readText()
                    _memories.value = NotificationJson.parseNotifications(json) as List<MemoryEntry>
                } catch (e: Exception) {
                    AppLogger.error("CybeNorMemory", "load failed", e)
                }
            }
        }
    }

    suspend fun saveMemories(entries: List<MemoryEntry>) {
        updateMemories { entries }
    }

    /**
     * Replaces the memories with next(current) and writes them to the file. Holding the lock makes
     * each flow update and its file write finish before the next save starts, so the file and the
     * flow are updated in the same order; waiting for the load first keeps a merge from starting
     * from the empty list.
     */
    private suspend fun updateMemories(next: (List<MemoryEntry>) -> List<MemoryEntry>): List<MemoryEntry> =
        writeLock.withLock {
            loadJob.join()
            val entries = next(_memories.value)
            absorbing = true
            _memories.value = entries
            val json = NotificationJson.toJson(entries)
            withContext(Dispatchers.IO) {
                // A failed write is thrown to the caller; the flow already holds the new entries.
                memoryFile.writeText(json)
            }
            entries
        }

    suspend fun extractPendingMemories(extractor: MusicAssistant): Int {
        // Only a batch of at least 4 pending messages is analysed; smaller batches are dropped
        val batch = synchronized(pendingMessages) {
            // At most the first 20 messages are sent, but all of them are cleared. For example,
            // with 25 pending, messages 21 to 25 are dropped.
            if (pendingMessages.size >= 4) {
                val joined = pendingMessages.take(20).joinToString("") { "$it\n" }
                pendingMessages.clear()
                joined
            } else {
                pendingMessages.clear()
                return 0
            }
        }

        val response = try {
            val existingSection = "【已有记忆】\n${formatMemories()}\n\n【最近对话】\n$batch\n\n请从以上对话中提取重要信息："
            extractor.summarize(
                """
你是一个用户画像分析助手。请从用户与AI助手的对话中提取值得长期记住的重要信息。

需要提取的信息类别：
1. user_profile - 用户基本信息（年龄、性别、职业、所在地等）
2. preference - 用户偏好（喜欢的音乐风格、歌手、歌曲类型等）
3. personal - 个人情况（心情、状态、生活事件等）
4. habit - 使用习惯（常用功能、操作偏好等）

规则：
- 只提取明确提到或强烈暗示的信息，不要猜测
- 如果没有值得记住的重要信息，返回空JSON数组
- 信息要简洁具体，每条10-30字
- importance: 1-10分，非常重要的给8-10分，一般偏好给5-7分，次要信息给1-4分
- 如果新信息与已有记忆重复或更新已有记忆，返回的条目id使用已有的id

返回严格的JSON数组格式，不要任何其他文字：
[{"id":"新生成8位id或已有id","category":"类别","content":"记忆内容","importance":数字}]
""",
                existingSection
            )
        } catch (e: Throwable) {
            AppLogger.error("CybeNorMemory", "memory extraction failed", e)
            // Any failure, or a null response, returns 0 without touching stored memories.
            null
        } ?: return 0

        return try {
            absorbConversation(response)
        } catch (e: java.io.IOException) {
            AppLogger.error("CybeNorMemory", "memory save failed", e)
            0
        }
    }

    suspend fun absorbConversation(jsonArray: String): Int {
        val now = System.currentTimeMillis()
        val newEntries = try {
            Helpers.parseEntries(jsonArray, now) {
                // parseEntries turns this seed into an unsigned hex id padded to 8 characters; 0x1a2b
                // becomes "00001a2b". Unlike addMemory, it does not check these ids against
                // existing ones.
                Random.nextInt()
            }
        } catch (_: Throwable) { emptyList<Any?>() }
        // A parse error and an empty array are treated alike: nothing is saved.
        if (newEntries.isEmpty()) return 0

        val merged = updateMemories { Helpers.mergeEntries(it, newEntries, now) as List<MemoryEntry> }
        AppLogger.info("CybeNorMemory", "absorbed ${newEntries.size} memories, total ${merged.size}")
        return newEntries.size
    }

    suspend fun addMemory(importance: Int, content: String, category: String): Boolean {
        if (content.isBlank()) return false
        val now = System.currentTimeMillis()
        val existingIds = _memories.value.map { it.id }.toSet()
        // Random 8-digit hex id that no existing entry uses
        var id = ""
        // The loop retries until the id is unused. It cannot run forever because far fewer than
        // 2^32 ids exist.
        do { id = Random.nextInt().toUInt().toString(16).padStart(8, '0').take(8) } while (id in existingIds)
        val entry = MemoryEntry(
            id = id,
            category = category,
            content = content.trim(),
            importance = importance.coerceIn(1, 10),
            createdAt = now,
        )
        updateMemories { Helpers.mergeEntries(it, listOf(entry), now) as List<MemoryEntry> }
        return true
    }

    fun formatMemories(): String {
        val list = _memories.value
        if (list.isEmpty()) return "（暂无记忆）"
        // Only the 20 most important entries are kept. The sort is stable, so ties keep their
        // stored order.
        return list.asSequence()
            .sortedByDescending { it.importance }
            .take(20)
            .joinToString("") {
                "[${it.category}] ${it.content}\n"
            }
    }

    suspend fun importBackup(backupText: String): Int {
        val trimmed = backupText.trim()
        if (trimmed.isEmpty()) return 0
        // A leading "[" is read as a JSON array; any other text is read as plain lines.
        val newEntries = if (trimmed.startsWith("[")) {
            NotificationJson.parseNotifications(trimmed) as List<MemoryEntry>
        } else {
            // Plain-text backup: one memory per non-empty line
            val now = System.currentTimeMillis()
            trimmed.lineSequence()
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .map { line ->
                    MemoryEntry(
                        id = Random.nextInt().toUInt().toString(16).padStart(8, '0').take(8),
                        category = "personal",
                        content = line,
                        importance = 5,
                        createdAt = now,
                    )
                }
                .toList()
        }
        // The imported entries replace all existing memories; they are not merged with them.
        saveMemories(newEntries)
        AppLogger.info("CybeNorMemory", "imported ${newEntries.size} memories from backup")
        return newEntries.size
    }
}
