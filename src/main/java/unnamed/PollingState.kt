package unnamed

/**
 * Position ticker state: the last reported position ([baseValue], also kept as [lastDelay]) and
 * the [clock] time ([baseTime]) it was taken at; [useLatest] is set after the first poll.
 */
class PollingState(@JvmField val clock: () -> Long) {
    @JvmField var useLatest = false
    @JvmField var lastDelay = 0L
    @JvmField var baseValue = 0L
    @JvmField var baseTime = 0L
}
