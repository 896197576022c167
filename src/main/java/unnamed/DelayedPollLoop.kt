package unnamed

class DelayedPollLoop {
    companion object {
        /** Default poll delay: 500ms */
        val delayMs = 500L
    }

    /**
     * Never returns normally; ends only when the calling coroutine is cancelled during delay.
     */
    suspend operator fun invoke(): Nothing {
        while (true) {
            kotlinx.coroutines.delay(delayMs)
        }
    }
}
