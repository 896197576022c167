package unnamed

/** One crossfade step: the fade volume and the phase it leaves the controller in. */
data class FadeLevel(val volume: Double, val state: PlayState)
