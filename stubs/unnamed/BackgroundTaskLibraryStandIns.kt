// Stand-ins, written for this program, for the library classes that R8 named as below in this build.
// Only library lambdas copied into BackgroundTask (kinds 3 to 9, and kind 0 of its two-argument
// form), which the program never reaches, use them; each has only the members those copies call.
@file:Suppress("ClassName")
package unnamed

import android.view.ScrollCaptureSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/** Compose animation: Animatable (its value state, current value and animateTo). */
class eg(@JvmField val e: wn4) {
    fun d(): Any? = e.getValue()

    companion object {
        /** animateTo(target, spec): the stand-in does not animate. */
        @JvmStatic
        fun a(animated: eg, target: Any?, spec: ph, continuation: Continuation<*>): Any? = Unit
    }
}

/** Compose runtime: a MutableState, the stand-in's own. */
class kt2(value: Any?) : MutableStateHolder(value), wn4

/** Compose animation: AnimationSpec. */
class ph

/** Compose UI: the scroll-capture callback (its capture of one area). */
class aa0 {
    fun a(session: ScrollCaptureSession, bounds: ur1, continuation: Continuation<*>): Any? = bounds
}

/** Compose UI: IntRect. */
class ur1(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

/** Kotlin: Ref.ObjectRef. */
class sr3 {
    @JvmField
    var q: Any? = null
}

/** Compose foundation: the drag events. */
open class jv0

class iv0(@JvmField val a: Long) : jv0()

class fv0 : jv0()

class gv0 : jv0()

/** Compose foundation: the draggable node's event channel. */
class bw0 {
    @JvmField
    var K: Receiver? = null

    fun interface Receiver {
        fun l(continuation: Continuation<*>): Any?
    }
}

/** Compose foundation: the draggable node (its stop callback and reverse direction). */
class jw0 {
    @JvmField
    var c0: OnStopped = OnStopped { _, _, _ -> Unit }

    @JvmField
    var d0 = false

    fun interface OnStopped {
        fun d(scope: CoroutineScope, velocity: Float, continuation: Continuation<*>): Any?
    }
}

/** Compose foundation: Orientation. */
enum class b93 { Vertical, Horizontal }

/** Compose foundation: the drag scope. */
class qe4

/** Compose foundation: the drag callback bound to a scope, node and orientation. */
class CapturedCallback(val scope: qe4, val node: jw0, val orientation: b93, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(delta: Any?) = Unit
}

/** Compose UI: Velocity (packed x and y). */
object k85 {
    @JvmStatic
    fun f(velocity: Long, factor: Float): Long = pack(b(velocity) * factor, c(velocity) * factor)

    @JvmStatic
    fun b(velocity: Long): Float = java.lang.Float.intBitsToFloat((velocity shr 32).toInt())

    @JvmStatic
    fun c(velocity: Long): Float = java.lang.Float.intBitsToFloat(velocity.toInt())

    private fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** kotlinx-coroutines: ChannelResult (its holder). */
class i20(@JvmField val a: Any?)

/** kotlinx-coroutines: ChannelResult.Closed. */
open class h20

/** kotlinx-coroutines: ChannelResult.Failed with its cause. */
class g20(@JvmField val a: Throwable?) : h20()

/** kotlinx-coroutines: FlowCollector (its emit). */
fun interface b71 {
    fun f(value: Any?, continuation: Continuation<*>): Any?
}

/** Compose foundation: the magnifier node (its update channel and current magnifier). */
class MagnifierHolder {
    @JvmField
    var cache: Channel<Unit>? = null

    @JvmField
    var batch: Batch? = null

    class Batch(@JvmField val magnifier: Any)
}

/** Compose runtime: MonotonicFrameClock (the one of a context). */
class FrameClocks {
    suspend fun withFrame(onFrame: VoidFn) = onFrame.invoke(System.nanoTime())

    companion object {
        @JvmStatic
        fun of(context: CoroutineContext) = FrameClocks()
    }
}

/** Compose runtime: a frame callback that hands the frame time to a function. */
@Suppress("UNCHECKED_CAST")
class VoidFn(private val function: Function1<*, *>, private val kind: Int) {
    fun invoke(frameTimeNanos: Long): Any? = (function as Function1<Any?, Any?>).invoke(frameTimeNanos)
}

/** kotlinx-coroutines: SharingCommand. */
enum class pc4 { START, STOP, STOP_AND_RESET_REPLAY_CACHE }
