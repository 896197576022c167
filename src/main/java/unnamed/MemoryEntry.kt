package unnamed

/** One long-term memory of the assistant, as kept in ai_memory.json. */
data class MemoryEntry(
    @JvmField val id: String,
    @JvmField val category: String,
    @JvmField val content: String,
    @JvmField val importance: Int,
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long? = null,
) {
    companion object {
        /**
         * copy() as compiled code calls it: mask bit 0 keeps id; bits 1 to 5 keep category,
         * content, importance, createdAt and updatedAt instead of the given values.
         */
        @JvmStatic
        fun copy(
            entry: MemoryEntry, category: String?, content: String?, importance: Int, createdAt: Long,
            updatedAt: Long?, mask: Int
        ): MemoryEntry = MemoryEntry(
            entry.id,
            if ((mask and 2) != 0) entry.category else category!!,
            if ((mask and 4) != 0) entry.content else content!!,
            if ((mask and 8) != 0) entry.importance else importance,
            if ((mask and 16) != 0) entry.createdAt else createdAt,
            if ((mask and 32) != 0) entry.updatedAt else updatedAt,
        )
    }
}
