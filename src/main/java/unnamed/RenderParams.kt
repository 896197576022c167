package unnamed

/**
 * The animation state of the animated artwork background: what BitmapRenderer reads for a frame
 * and what its frame loop (ImageRenderJob) advances. [timeSeconds] is the animation time and drives
 * the drifting points and rotations; [phase] picks the palettes (its whole part, modulo 4) and the
 * blend between them (its fraction), and eases toward timeSeconds / [divisor] + 1.
 */
class RenderParams(@JvmField val divisor: Float) {
    @JvmField
    var timeSeconds = 0f

    @JvmField
    var phase = 1f

    /** [timeSeconds] under the frame loop's name. */
    var elapsed: Float
        get() = timeSeconds
        set(value) { timeSeconds = value }

    /** [phase] under the frame loop's name. */
    var level: Float
        get() = phase
        set(value) { phase = value }
}
