package unnamed

/**
 * Which audio effects the current audio session has: whether they are [attached], the
 * equalizer's band centre frequencies and its gain range in dB, and the other effects' support.
 */
data class AudioEffectsState(
    @JvmField val attached: Boolean = false,
    @JvmField val eqSupported: Boolean = false,
    @JvmField val bandFrequencies: IntArray = IntArray(0),
    @JvmField val minGain: Double = -12.0,
    @JvmField val maxGain: Double = 12.0,
    @JvmField val bassSupported: Boolean = false,
    @JvmField val loudnessSupported: Boolean = false,
    @JvmField val spatialSupported: Boolean = false,
)
