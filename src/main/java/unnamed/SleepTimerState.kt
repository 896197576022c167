package unnamed

/**
 * Sleep timer: [remainingSeconds] of [durationSeconds] left; with [stopAfterSong] the timer
 * then [waiting]s for the song to end, fading over [fadeSteps] seconds when [fadeOut] is on.
 */
data class SleepTimerState(
    @JvmField val active: Boolean = false,
    @JvmField val remainingSeconds: Int = 0,
    @JvmField val durationSeconds: Int = 0,
    @JvmField val stopAfterSong: Boolean = false,
    @JvmField val fadeOut: Boolean = false,
    @JvmField val waiting: Boolean = false,
    @JvmField val fadeSteps: Int = 0,
) {
    companion object {
        /**
         * Copy with the given [remainingSeconds], [waiting] and [fadeSteps]; a set bit of [mask]
         * (by field position) keeps the old value. [active] is kept only when bit 0 is set, and
         * is cleared otherwise.
         */
        @JvmStatic
        fun copy(state: SleepTimerState, remainingSeconds: Int, waiting: Boolean, fadeSteps: Int, mask: Int): SleepTimerState =
            state.copy(
                active = if (mask and 1 != 0) state.active else false,
                remainingSeconds = if (mask and 2 != 0) state.remainingSeconds else remainingSeconds,
                waiting = if (mask and 32 != 0) state.waiting else waiting,
                fadeSteps = if (mask and 64 != 0) state.fadeSteps else fadeSteps,
            )
    }
}
