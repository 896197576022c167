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
class Spec(@JvmField val durationMillis: Int, @JvmField val delay: Int, @JvmField val easing: Any?)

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
}

/** Animatable creation. */
object Animations {
    /** Animatable(initial): the stand-in holds the value in a one-slot array. */
    @JvmStatic
    fun animatableOf(initial: Float): Any = floatArrayOf(initial)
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
}

/** The ripple's state layer: the open interactions and the alpha animation toward the newest one. */
class StateLayer {
    @JvmField var bounded: Boolean = false
    @JvmField var valueProvider: Any? = null
    @JvmField var animatedAlpha: Any? = null
    @JvmField var interactions: Any? = null
    @JvmField var currentInteraction: Any? = null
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
