// Stand-ins for the Compose animation and UI parts that the lyric line (LyricLineItem) uses,
// written for this program: tween and spring specs, animateFloatAsState (FloatAnimations), the Float
// vector converter and onGloballyPositioned (AnimationSupport, a class R8 merged), the lazy item's
// fillParentMaxWidth element (ParentSizeModifier) and LayoutCoordinates. Nothing animates: an
// animated value is its target at once, as in the other stand-ins.
package unnamed

/** TweenSpec(durationMillis, delay, easing). */
class TweenAnimSpec(@JvmField val durationMillis: Int, @JvmField val delay: Int, @JvmField val easing: Any?) : AnimSpec()

/** SpringSpec(dampingRatio, stiffness, visibilityThreshold). */
class SpringAnimSpec(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val visibilityThreshold: Any?) : AnimSpec()

/** Float.VectorConverter: a Float is its own one-dimensional vector. */
class FloatVectorConverter {
    fun toVector(value: Float): AnimationVector1D = AnimationVector1D(value)

    fun fromVector(vector: AnimationVector1D): Float = vector.value
}

/** animateFloatAsState and the spec it falls back to. */
object FloatAnimations {
    /** The default spring (damping 1, stiffness 1500) that animateFloatAsState compares its spec with. */
    @JvmField
    val defaultSpec = SpringAnimSpec(1f, 1500f, null)

    /**
     * animateValueAsState(target, converter, spec, visibilityThreshold, label): the stand-in
     * animates nothing, so the state reads the target.
     */
    @JvmStatic
    fun animateFloat(
        target: Float, converter: Any?, spec: AnimSpec?, visibilityThreshold: Any?, label: String?,
        composer: ComposerImpl?, changed: Int, defaults: Int,
    ): ReadableState = ReadableState { target }
}

/** Float.VectorConverter and Modifier.onGloballyPositioned, which R8 merged into one class. */
object AnimationSupport {
    @JvmField
    val floatConverter = FloatVectorConverter()

    /** onGloballyPositioned(onPositioned): Views can't report it here, so it is ignored. */
    @JvmStatic
    fun withHandler(modifier: Modifier, onPositioned: (Any?) -> Any?): Modifier =
        PointerModifiers.withHandler(modifier, onPositioned)
}

/**
 * ParentSizeElement: fills the lazy list's width when widthState is given and its height when
 * heightState is; in the stand-in the list is the parent, so it is fillMaxWidth/Height(1f).
 */
class ParentSizeModifier(
    @JvmField val widthState: MutableIntHolder?, @JvmField val heightState: MutableIntHolder?,
    @Suppress("UNUSED_PARAMETER") mask: Int,
) : Modifier {
    override fun collect(out: MutableList<Modifier>) {
        out.add(Modifier.Size(if (widthState != null) 1f else -1f, if (heightState != null) 1f else -1f, Float.NaN, Float.NaN))
    }
}

/** LayoutCoordinates: the size of a placed node, an IntSize (width in the high 32 bits, height in the low). */
interface LayoutCoordinates {
    val size: Long
}
