package unnamed

/** One long-term memory of the assistant, as kept in ai_memory.json. */
data class MemoryEntry(
    @JvmField val id: String,
    @JvmField val category: String,
    @JvmField val content: String,
    @JvmField val importance: Int,
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long? = null,
)
