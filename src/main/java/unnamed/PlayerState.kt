package unnamed

/**
 * What the UI shows of the player: the [current] item, whether it plays or buffers, the queue
 * [mode], the FM flag [modified], the queue [size], the duration and the last error.
 */
data class PlayerState(
    @JvmField val current: PlaybackItem?,
    @JvmField val playing: Boolean,
    @JvmField val buffering: Boolean,
    @JvmField val mode: QueueMode,
    @JvmField val modified: Boolean,
    @JvmField val size: Int,
    @JvmField val durationMs: Long,
    @JvmField val error: String?,
    /** The playback position when the state was published. */
    @JvmField val playheadMs: Long = 0L,
) {
    companion object {
        /** Copy with new [buffering] and [durationMs]; a set bit of [mask] keeps the old value. */
        @JvmStatic
        fun copy(state: PlayerState, buffering: Boolean, durationMs: Long, mask: Int): PlayerState =
            state.copy(
                buffering = if (mask and 4 != 0) state.buffering else buffering,
                durationMs = if (mask and 64 != 0) state.durationMs else durationMs,
            )
    }
}
