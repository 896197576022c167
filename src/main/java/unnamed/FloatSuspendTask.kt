/*
 * Runs one of three suspend jobs behind a single callable, picked by the kind byte, with the Float
 * and two untyped slots carrying each job's inputs. run casts args and target to the types its
 * branch needs: one branch seeks the back stack, one animates to the stored Float, and any other
 * kind runs a per-frame loop.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * 带一个 Float 值的挂起任务。
 *
 * kind 取值：
 *   0 —— args: TransitionSeeker，target: State<List<BackStackEntry>>；列表多于一项时跳向倒数第二项
 *   1 —— args: AnimatedHolder，target: AnimationSpec<Float>；把动画驱动到给定值
 *   2 —— target: FrameTicker；在 scope 存活期间逐帧回调
 */
class FloatSuspendTask(
    private val kind: Byte,
    private val args: Any?,
    private val minIntervalSize: Float,
    private val target: Any?,
) : suspend (CoroutineScope) -> Unit {
    constructor(ticker: FrameTicker) : this(2, null, 0f, ticker)

    /** The launched form: kind 1 drives args' animatable to value with the spec in target. */
    constructor(args: Any?, value: Float, target: Any?, completion: Continuation<*>?, kind: Int) : this(kind.toByte(), args, value, target)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        when (kind) {
            (0).toByte() -> {
                val entries = target as State<List<BackStackEntry>>
                // With zero or one entry there is no earlier entry, so nothing is sought; for
                // entries [a, b, c] the seek targets index 3 - 2 = 1, which is b.
                if (entries.value.size > 1) {
                    val previous = entries.value[entries.value.size - 2]
                    (args as TransitionSeeker).seekTo(minIntervalSize, previous)
                }
            }
            (1).toByte() -> {
                val holder = args as AnimatedHolder
                val animatable = holder.animatable as Animatable<Float, AnimationVector1D>
                animatable.animateTo(minIntervalSize, target as AnimationSpec<Float>)
            }
            else -> {
                // 缩放系数只在进入循环前读取一次
                val durationScale = Debounce.durationScale(scope.coroutineContext)
                // isActive is re-checked after every frame, so cancelling the scope stops the loop
                // at the next frame boundary.
                while (scope.isActive) {
                    val ticker = target as FrameTicker
                    withFrameNanos { frameTimeNanos -> ticker.onFrame(frameTimeNanos, durationScale) }
                }
            }
        }
    }
}
