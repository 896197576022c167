// Stand-ins for the Compose internals that the decompiled ripple and animation collectors use:
// State (ValueProvider), TweenSpec (Spec), the standard easing (Easings), the default spring
// (AnimationSpecs.DEFAULT), Animatable creation (Animations), draw invalidation (TxRunner),
// BuildersKt.launch with its default mask (BuildersUtil), the ripple's state layer (StateLayer) and
// the ripple node (FeedbackNode). Nothing here draws; values are kept so callers can read them.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** State: a value read by draw code. */
interface ValueProvider {
    fun getValue(): Any?

    fun provide(): Any? = getValue()
}

/** TweenSpec(durationMillis, delay, easing). */
class Spec(@JvmField val durationMillis: Int, @JvmField val delay: Int, @JvmField val easing: Any?) : AnimationSpec<Any?>

/** Easing curves. */
object Easings {
    /** FastOutSlowInEasing, as its cubic control points. */
    @JvmField
    val standard: Any = floatArrayOf(0.4f, 0f, 0.2f, 1f)
}

/** The default animation spec (a spring). */
object AnimationSpecs {
    @JvmField
    val DEFAULT: Any = Spec(0, 0, null)

    /** tween(durationMillis, delayMillis, easing) with its default mask: bit 1 delay 0, bit 2 FastOutSlowIn. */
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int): AnimSpec =
        TweenAnimSpec(durationMillis, if (mask and 2 != 0) 0 else delayMillis, if (mask and 4 != 0) Easings.standard else easing)

    /** spring(dampingRatio, stiffness, visibilityThreshold) with its default mask: bit 0 damping 1, bit 1 stiffness 1500. */
    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringAnimSpec =
        SpringAnimSpec(if (mask and 1 != 0) 1f else dampingRatio, if (mask and 2 != 0) 1500f else stiffness,
            if (mask and 4 != 0) null else visibilityThreshold)
}

/** Animatable creation. */
object Animations {
    /** Animatable(initial). */
    @JvmStatic
    fun animatableOf(initial: Float): Any = Animatable<Float, AnimationVector1D>(initial)
}

/** invalidateDraw on a node: nothing is drawn by the stand-in runtime. */
object TxRunner {
    @JvmStatic
    fun invalidate(@Suppress("UNUSED_PARAMETER") node: Any?) {
    }
}

/** BuildersKt.launch$default: bit 0 of mask leaves the context empty. */
object BuildersUtil {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(if ((mask and 1) != 0 || context == null) EmptyCoroutineContext else context) {
            (block as suspend CoroutineScope.() -> Unit).invoke(this)
        }

    /** The same for a block written as a suspend function type. */
    @JvmStatic
    @JvmName("launchSuspend")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend (CoroutineScope) -> Unit, mask: Int): Job =
        scope.launch(if ((mask and 1) != 0 || context == null) EmptyCoroutineContext else context) {
            block(this)
        }
}

/** The ripple's state layer: the open interactions and the alpha animation toward the newest one. */
class StateLayer : AnimatedHolder {
    @JvmField var bounded: Boolean = false
    @JvmField var valueProvider: Any? = null
    @JvmField var animatedAlpha: Any? = null
    @JvmField var interactions: Any? = null
    @JvmField var currentInteraction: Any? = null

    override val animatable: Any? get() = animatedAlpha
}

/** The ripple node: flag events wait in pendingEvents until the node is ready. */
abstract class FeedbackNode {
    @JvmField var isReady: Boolean = false
    @JvmField var isBounded: Boolean = false
    @JvmField var valueProvider: Any? = null
    @JvmField var stateLayer: StateLayer? = null
    @JvmField val pendingEvents: ArrayList<Any?> = ArrayList()

    abstract fun handleFlagEvent(event: EventFlag)
}
