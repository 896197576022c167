package unnamed

/** The saved queue: its items, the current [position] and the play mode. */
data class QueueSnapshot(
    @JvmField val items: List<PlaybackItem>,
    @JvmField val position: Int,
    @JvmField val mode: QueueMode,
)
