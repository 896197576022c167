package unnamed

class FloatPairUpdater(
    private val host: AnimationHost,
    private val targetX: Float,
    private val targetY: Float,
) {
    suspend fun update() {
        // 两个 Float 的原始位打包进一个 Long：高 32 位为 x，低 32 位为 y
        val packed = (targetX.toRawBits().toLong() shl 32) or
            (targetY.toRawBits().toLong() and 0xFFFFFFFFL)
        host.positionState.writePosition(packed)
    }
}
