// Stand-ins for the Compose animation, runtime and navigation parts that FloatSuspendTask uses:
// Animatable with its AnimationSpec and AnimationVector1D, State, withFrameNanos, the motion
// duration scale (Debounce), the frame callback of an infinite animation (FrameTicker), a back-stack
// entry and the seekable transition that predictive back drives (TransitionSeeker). Nothing
// animates: animateTo and seekTo set their end value; a frame comes every 16 ms.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay

/** AnimationSpec: how a value moves to its target. */
interface AnimationSpec<T>

/** AnimationVector1D. */
class AnimationVector1D(@JvmField var value: Float)

/** Animatable: holds a value; animateTo ends at the target. */
class Animatable<T, V>(initial: T) {
    @JvmField
    var value: T = initial

    suspend fun animateTo(target: T, spec: AnimationSpec<T>) {
        value = target
    }
}

/** State: a value that composables read. */
interface State<T> {
    val value: T
}

/** withFrameNanos: waits for the next frame and hands its time to onFrame. */
suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
    delay(16L)
    return onFrame(System.nanoTime())
}

/** Compose animation helpers. */
object Debounce {
    /** MotionDurationScale of a context: the stand-in runs at normal speed. */
    @JvmStatic
    fun durationScale(context: CoroutineContext): Float = 1f
}

/** The frame callback of an infinite animation. */
interface FrameTicker {
    fun onFrame(frameTimeNanos: Long, durationScale: Float)
}

/** A navigation back-stack entry. */
open class BackStackEntry

/**
 * SeekableTransitionState: seekTo and animateTo (ServiceTaskCoroutine kind 2) move to the target
 * state at once; the animation data is kept but no frame animates it.
 */
open class TransitionSeeker {
    companion object {
        /** The velocity an animation starts with when none is known. */
        @JvmField
        val defaultVelocity = AnimVector(0f)

        /** The fraction vector of the end of a seek. */
        @JvmField
        val targetValue = AnimVector(1f)
    }

    /** The state the transition shows. */
    @JvmField
    val targetState = SeekValue(null)

    /** The state the transition is asked to reach. */
    @JvmField
    val targetHolder = SeekValue(null)

    @JvmField
    val fractionState = SeekFraction(0f)

    val fraction: Float get() = fractionState.read()

    @JvmField
    val mutex = kotlinx.coroutines.sync.Mutex()

    /** The target that the composition has taken up. */
    @JvmField
    var lockedTarget: Any? = null

    /** Time of the last frame, Long.MIN_VALUE before the first. */
    @JvmField
    var lastFrameNanos: Long = Long.MIN_VALUE

    @JvmField
    val firstFrameCallback = VoidFn({ time: Long -> lastFrameNanos = time }, 0)

    @JvmField
    var animation: SeekAnimationData? = null

    @JvmField
    var totalDurationNanos: Long = 0L

    fun endAnimation() {
        animation = null
    }

    fun setFraction(fraction: Float) {
        fractionState.value = fraction
    }

    fun applyState(state: Any?) {
        targetState.value = state
    }

    suspend fun awaitNextFrame() {
        withFrameNanos { time -> lastFrameNanos = time }
    }

    /** The stand-in composes at once, so the target is taken up immediately. */
    suspend fun awaitTargetComposed() {
        lockedTarget = targetHolder.value
    }

    /** Jumps to the end of the running animation. */
    suspend fun runAnimation() {
        animation = null
        setFraction(1f)
    }

    fun finishTransition() {
        animation = null
        lockedTarget = targetHolder.value
    }

    suspend fun seekTo(fraction: Float, target: Any?) {
        setFraction(fraction)
        targetHolder.value = target
        applyState(target)
    }
}

/** A value a transition holds. */
class SeekValue(@JvmField var value: Any?)

/** The transition's fraction. */
class SeekFraction(@JvmField var value: Float) {
    fun read(): Float = value
}

/** AnimationVector1D as the seek animation uses it. */
class AnimVector(@JvmField var value: Float) {
    operator fun set(index: Int, newValue: Float) {
        value = newValue
    }
}

/** VectorizedAnimationSpec: the velocity at a play time. */
interface VectorSpec {
    fun velocityAt(playTimeNanos: Long, start: AnimVector, end: AnimVector, initialVelocity: AnimVector): Any?
}

/** The running seek animation of a TransitionSeeker. */
class SeekAnimationData {
    @JvmField var vectorizedSpec: VectorSpec? = null
    @JvmField var isComplete: Boolean = false
    @JvmField var startFraction: Float = 0f
    @JvmField val valueVector = AnimVector(0f)
    @JvmField var durationNanos: Long = 0L
    @JvmField var playTimeNanos: Long = 0L
    @JvmField var velocityVector: AnimVector? = null
    @JvmField var remainingNanos: Long = 0L
}

/** Transition: the state it moves to and its play time. */
open class StateTransition {
    @JvmField var targetState: Any? = null
    @JvmField var playTimeNanos: Long = 0L
    @JvmField var running: Boolean = false

    fun setTargetState(state: Any?) {
        targetState = state
        running = true
    }

    fun setPlayTimeNanos(time: Long) {
        playTimeNanos = time
    }

    fun onTransitionEnd() {
        running = false
    }
}

/** An object whose animatable a block drives. */
interface AnimatedHolder {
    val animatable: Any?
}
