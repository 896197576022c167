package unnamed

/** What ActionCoroutine case 1 adds collected songs to: the screen's player. */
fun interface PlaybackHost {
    fun getPlayer(): PlaybackController
}

/** The songs that ActionCoroutine case 1 leaves out of the queue. */
fun interface ExcludeSet {
    fun contains(song: PlaybackItem): Boolean
}

/** What ActionCoroutine case 7 shows as toasts: the liked-song messages. */
class ToastState(@JvmField val events: FlowEntry)
