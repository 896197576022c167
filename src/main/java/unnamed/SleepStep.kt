package unnamed

/** One sleep-timer step: the new timer state, the sleep volume factor and whether to pause. */
data class SleepStep(
    @JvmField val state: SleepTimerState,
    @JvmField val volume: Double,
    @JvmField val shouldPause: Boolean,
)
