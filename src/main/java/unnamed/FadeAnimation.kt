/*
 * Runs one fade as a resumable coroutine. The first call checks the target, builds an animation
 * state from 0 and the target, and hands itself to AnimationRunner.run as the continuation. A
 * later resume returns the held value. The fields carry the holder and the animation across that
 * suspension, and started picks the branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.abs

// 协程：初始值绝对值大于 1 时运行动画，返回动画结束或被取消时记录的值
class FadeAnimation(
    val targetValue: Float,
    val controller: FadeController,
    val onUpdate: LambdaDispatcher,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>?, Any?> {

    lateinit var animatedValue: MutableFloat
    lateinit var animation: Animation
    /**
     * False only on the first entry. It is set before AnimationRunner.run so that a resume after
     * suspension takes the second branch.
     */
    var started = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return FadeAnimation(targetValue, controller, onUpdate, completion as Continuation<Unit>?)
    }

    /**
     * Each call builds a new copy with create and starts that copy rather than this instance.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>?) =
        (create(p1, p2 as Continuation<*>) as FadeAnimation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(res: Result<Any?>): Any? {
        val result = res.value
        if (!started) {
            if (result is Result.Failure) throw result.exception
            val fadeFrom = targetValue
            // Values from -1 to 1 inclusive, and NaN because the comparison fails, are returned at
            // once without animating. For example, 0.6 returns 0.6 and 3.0 animates.
            if (!(abs(fadeFrom) > 1.0f)) return fadeFrom

            val holder = MutableFloat()
            holder.value = fadeFrom
            val frameValue = MutableFloat()
            val anim = AnimationStateFactory.create(0.0f, fadeFrom, 28)

            val outcome: Any?
            try {
                val spec = controller.spec
                val frame = AnimationFrame(frameValue, onUpdate, holder, controller)
                animatedValue = holder
                animation = anim
                started = true
                outcome = AnimationRunner.run(anim, spec, false, frame, this)
            } catch (e: CancellationException) {
                // 被取消时使用动画当前值
                holder.value = (anim.value() as Number).toFloat()
                return holder.value
            }
            if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return holder.value
        }
        val anim = animation
        val holder = animatedValue
        try {
            // Only a CancellationException is caught, and it replaces the held value with the
            // animation's current one. Any other failure propagates to the caller.
            if (result is Result.Failure) throw result.exception
        } catch (e: CancellationException) {
            // 被取消时使用动画当前值
            holder.value = (anim.value() as Number).toFloat()
        }
        return holder.value
    }
}
