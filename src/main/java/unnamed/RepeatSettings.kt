package unnamed

/** The crossfade part of the equalizer settings: on or off and its length in seconds. */
data class RepeatSettings(@JvmField val enabled: Boolean, @JvmField val count: Int)
