package unnamed

/** The last private-FM playback progress reported by the FM coordinator, or null once cleared. */
object FmPlaybackProgress {

    data class Entry(
        @JvmField val sid: Int,
        @JvmField val uid: Long,
        @JvmField val time: Long,
        @JvmField val source: String,
        @JvmField val sourceId: String?,
        @JvmField val checkpoint: Long,
    )

    @Volatile
    @JvmField
    var current: Entry? = null

    fun update(sid: Int, uid: Long, time: Long, source: String, sourceId: String?, checkpoint: Long) {
        current = Entry(sid, uid, time, source, sourceId, checkpoint)
    }

    fun clear() {
        current = null
    }
}
