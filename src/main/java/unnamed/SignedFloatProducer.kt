/*
 * Passes a float delta through the configured applyOffset action and returns the amount it reports
 * as consumed, with the sign flipped when the direction setting is reversed.
 */
package unnamed

class SignedFloatProducer(private val source: FloatSource) {
    suspend fun invoke(value: Float): Float {
        val source2 = source.node
        // Throws if no applyOffset action is configured.
        val action = checkNotNull(
            source2.config.entries.get(SettingKeys.applyOffset) as (suspend (ProgressValue) -> ProgressValue)?
        )
        val reversed = (source2.config.getValue(SettingFlags.direction) as SettingValue).reversed
        val delta = if (reversed) -value else value
        // 0 in the high 32 bits, the delta in the low 32 bits
        val packed = (0.0f.toRawBits().toLong() shl 32) or (delta.toRawBits().toLong() and 0xffffffffL)
        val result = action(ProgressValue(packed)).packed
        val consumed = Float.fromBits((result and 0xffffffffL).toInt())
        // For example, when reversed, a value of 5 is sent as -5, and a result of -3 returns 3.
        return if (reversed) -consumed else consumed
    }
}
