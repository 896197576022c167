/*
 * Renders a bitmap from the animator state and pixel data on a background dispatcher and publishes
 * it through bitmapState. It renders once if animate is false, otherwise about once per frame plus
 * 125 ms. Each pass first advances animator.elapsed and eases animator.level toward a target, and
 * every render task reuses the same matrix buffer.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.coroutineContext

class ImageRenderJob(
    private val animator: CoroutineFunctionHolder,
    private val animate: Boolean,
    private val widthState: Extent,
    private val heightState: Extent,
    private val pixels: PixelData,
    private val renderOption: Int,
    private val renderToggle: Boolean,
    private val shape: WaveShape,
    private val bitmapState: WritableState
) {
    suspend fun run() {
        if (widthState.intValue() <= 0 || heightState.intValue() <= 0) return
        val matrix = FloatArray(16)
        var lastFrame: Long = FrameClocks.clockOf(coroutineContext).awaitFrame(FrameTimeMapper(14))
        while (true) {
            val frameTime: Long = FrameClocks.clockOf(coroutineContext).awaitFrame(FrameTimeMapper(14))
            // Frame times are in nanoseconds, so dividing by 1E9 gives seconds, and a long stall
            // counts as at most 0.25 s.
            val elapsed = MathClamp.clamp((frameTime - lastFrame) / 1E9f, 0f, 0.25f)
            if (elapsed > 0f) {
                if (animate) animator.elapsed = 0.45f * elapsed + animator.elapsed
                val target = animator.elapsed / animator.divisor + 1f
                // This weight does not depend on frame rate: at 0.1 s, q = 1 - e^-0.3 ≈ 0.26.
                val q = 1f - Math.exp((-3f * elapsed).toDouble()).toFloat()
                val current = animator.level
                animator.level = IntHashMixer.blend(target, current, q, current)
            }

            val bitmap = ContextSwitch.runOn(
                RenderDispatchers.background,
                RenderBitmapTask(animator, pixels, renderOption, renderToggle, shape, matrix, widthState, heightState, null)
            ) as Bitmap
            val holder = BitmapHolder(bitmap)
            bitmapState.value = holder
            ResourceReleaser.current = holder
            if (!animate) return
            Delays.delay(125L)
            lastFrame = frameTime
        }
    }
}
