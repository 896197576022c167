// Stand-ins for the Compose animation internals that the decompiled collectors launch: an
// Animatable of a packed offset (ProgressAnimator), its animateTo block (AnimateToTask) and the
// ripple state layer's fade block (SpecSuspendTask). Nothing animates: each block sets its end value.
package unnamed

import kotlin.coroutines.Continuation

/** Animatable<Offset>: holds the current packed value; jumpTo is snapTo. */
open class ProgressAnimator(initial: Any?) {
    @JvmField
    var value: Any? = initial

    fun currentValue(): Any? = value

    fun jumpTo(@Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>, target: Any?): Any? {
        value = target
        return Unit
    }
}

/** The animateTo block launched for an offset change: ends at the target. */
class AnimateToTask(
    @JvmField val animator: ProgressAnimator,
    @JvmField val target: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        animator.value = ProgressValue(target)
        return Unit
    }
}

/** The state layer's fade-out block: ends at alpha 0. */
class SpecSuspendTask(
    @JvmField val state: StateLayer,
    @JvmField val spec: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (state.animatedAlpha as? Animatable<Float, AnimationVector1D>)?.value = 0f
        return Unit
    }
}
