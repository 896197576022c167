package unnamed

/**
 * The equalizer screen's settings, kept in the "equalizer" preferences: five shelf [bandGains]
 * in dB, bass strength and loudness gain 0..100, and the crossfade switch and its seconds.
 */
data class ScreenState(
    @JvmField val enabled: Boolean,
    @JvmField val preset: String,
    @JvmField val bandGains: DoubleArray,
    @JvmField val bassStrength: Int,
    @JvmField val loudnessGain: Int,
    @JvmField val spatial: Boolean,
    @JvmField val crossfade: Boolean,
    @JvmField val crossfadeDuration: Int,
)
