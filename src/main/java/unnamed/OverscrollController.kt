/*
 * Tracks overscroll on four edge effects for an area whose size and offset each pack two floats
 * into one Long, with x or width in the high 32 bits and y or height in the low 32. The pull
 * methods turn a scroll delta into a fraction of size and give it to one edge, placed at the touch
 * position that normalizedOffset supplies. applyFlingVelocity splits a fling between the active
 * edges and the block it wraps, then releases them. When velocity went to an edge or an edge is
 * still unfinished, refreshTrigger is written through updateTrigger.
 */
package unnamed

import android.content.Context

class OverscrollController(
    context: Context,
    val appContext: AppContext,
    initialColor: Long
) {
    // Starts out as the NaN-packed marker for an unspecified offset.
    var offset = 0x7FC000007FC00000L
    val edgeEffects = EdgeEffectHolder(context, HashMixer.mix(initialColor))
    val refreshTrigger = MutableStateHolder(Unit, StatePolicy.INSTANCE)
    val enabled = true

    /**
     * The pull methods divide by these halves, so a zero half gives an infinite or NaN fraction.
     */
    var size = 0L
    var pendingSize = -1L
    var flingPending = false

    val nestedScrollConnection = ScrollEffectNode(
        NodeElement(null, null, null, ControllerCallback(this, 0)),
        this,
        edgeEffects
    )

    /**
     * Releases every existing edge and asks for a refresh if any edge is still unfinished
     * afterwards.
     */
    fun releaseEffects() {
        val e = edgeEffects
        var released = false
        e.topEffect?.let { edge -> edge.onRelease(); if (!edge.isFinished) released = true }
        e.bottomEffect?.let { edge -> edge.onRelease(); if (!edge.isFinished || released) released = true }
        e.leftEffect?.let { edge -> edge.onRelease(); if (!edge.isFinished || released) released = true }
        e.rightEffect?.let { edge -> edge.onRelease(); if (!edge.isFinished) released = true }
        if (released) updateTrigger()
    }

    val normalizedOffset: Long
        get() {
            var o = offset
            // Clearing both sign bits lets a NaN of either sign match the marker, and in that case
            // ResultChecker.center(size) is used instead.
            if (o and 0x7FFFFFFF7FFFFFFFL == 0x7FC000007FC00000L)
                o = ResultChecker.center(size)
            // Example: an offset of (50, 30) in a 200 x 100 area gives (0.25, 0.3), repacked the
            // same way.
            val x = Float.fromBits((o shr 32).toInt()) / Float.fromBits((size shr 32).toInt())
            val y = Float.fromBits((o and 0xFFFFFFFFL).toInt()) / Float.fromBits((size and 0xFFFFFFFFL).toInt())
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        }

    /**
     * Here size is the fling velocity, not this.size, and with an empty area the whole velocity
     * goes to block.
     */
    suspend fun applyFlingVelocity(size: Long, block: suspend (Long) -> PackedOffset) {
        val e = edgeEffects
        if (SizeUtil.isEmpty(this.size)) {
            block(size)
            return
        }
        // Only an edge that is already active takes velocity, and only velocity aimed at it:
        // negative x to left, positive x to right, and top and bottom likewise. The amount
        // EdgeVelocity.consume returns is removed before block runs.
        val preBoth = EdgeEffectHolder.isActive(e.leftEffect)
        val overscrollX = if (preBoth && PackedOffset.x(size) < 0f)
            EdgeVelocity.consume(e.getOrCreateLeft(), PackedOffset.x(size), Float.fromBits((this.size shr 32).toInt()), appContext)
        else if (EdgeEffectHolder.isActive(e.rightEffect) && PackedOffset.x(size) > 0f)
            -EdgeVelocity.consume(e.getOrCreateRight(), -PackedOffset.x(size), Float.fromBits((this.size shr 32).toInt()), appContext)
        else 0f
        val overscrollY = if (EdgeEffectHolder.isActive(e.topEffect) && PackedOffset.y(size) < 0f)
            EdgeVelocity.consume(e.getOrCreateTop(), PackedOffset.y(size), Float.fromBits((this.size and 0xFFFFFFFFL).toInt()), appContext)
        else if (EdgeEffectHolder.isActive(e.bottomEffect) && PackedOffset.y(size) > 0f)
            -EdgeVelocity.consume(e.getOrCreateBottom(), -PackedOffset.y(size), Float.fromBits((this.size and 0xFFFFFFFFL).toInt()), appContext)
        else 0f
        val overscrolled = Packing.packFloats(overscrollX, overscrollY)
        if (overscrolled != 0L) updateTrigger()
        val newSize = PackedOffset.plus(size, Packing.packFloats(-overscrollX, -overscrollY))
        val s = block(newSize)
        // What block returned is added to the velocity it was given. A positive x leftover is
        // absorbed by the left edge and a negative one by the right, rounded, and y works the same
        // with top and bottom.
        val overscrollSize = PackedOffset.plus(newSize, s.packedValue)
        flingPending = false
        if (PackedOffset.x(overscrollSize) > 0f)
            e.getOrCreateLeft().onAbsorb(Delays.round(PackedOffset.x(overscrollSize)))
        else if (PackedOffset.x(overscrollSize) < 0f)
            e.getOrCreateRight().onAbsorb(-Delays.round(PackedOffset.x(overscrollSize)))
        if (PackedOffset.y(overscrollSize) > 0f)
            e.getOrCreateTop().onAbsorb(Delays.round(PackedOffset.y(overscrollSize)))
        else if (PackedOffset.y(overscrollSize) < 0f)
            e.getOrCreateBottom().onAbsorb(-Delays.round(PackedOffset.y(overscrollSize)))
        releaseEffects()
    }

    fun updateTrigger() {
        if (enabled) refreshTrigger.value = Unit
    }

    /**
     * True as soon as any existing edge reports a non-zero distance, with edges checked top,
     * bottom, left, right.
     */
    val isOverscrolling: Boolean
        get() {
            val e = edgeEffects
            // Reading the distance may throw; such an edge counts as zero.
            val top = e.topEffect
            if (top != null) {
                val distance = try { top.distance } catch (t: Throwable) { 0f }
                if (distance != 0f) return true
            }
            val bottom = e.bottomEffect
            if (bottom != null) {
                val distance = try { bottom.distance } catch (t: Throwable) { 0f }
                if (distance != 0f) return true
            }
            val left = e.leftEffect
            if (left != null) {
                val distance = try { left.distance } catch (t: Throwable) { 0f }
                if (distance != 0f) return true
            }
            val right = e.rightEffect
            if (right != null) {
                val distance = try { right.distance } catch (t: Throwable) { 0f }
                if (distance != 0f) return true
            }
            return false
        }

    /**
     * Pulls the top edge by the low (y) half of param as a fraction of height, at the x position.
     * If onPullDistance throws, onPull is used and nothing counts as taken. Example: a delta of 50
     * over a height of 200 is 0.25; if 0.1 is taken, 20 is returned once the edge is back at zero
     * distance, otherwise the full 50 is returned.
     */
    fun pullTopEdge(param: Long): Float {
        val x = Float.fromBits((normalizedOffset shr 32).toInt())
        val bits = (param and 0xFFFFFFFFL).toInt()
        var pull = Float.fromBits(bits) / Float.fromBits((size and 0xFFFFFFFFL).toInt())
        val effect = edgeEffects.getOrCreateTop()
        try {
            pull = effect.onPullDistance(pull, x)
        } catch (t: Throwable) {
            effect.onPull(pull, x)
            pull = 0f
        }
        val consumed = Float.fromBits((size and 0xFFFFFFFFL).toInt()) * pull
        val distance = try { effect.distance } catch (t: Throwable) { 0f }
        return if (distance == 0f) consumed else Float.fromBits(bits)
    }

    /**
     * Works like the top edge, but the pull is negated with position 1 - x, and the taken fraction
     * is negated back before scaling.
     */
    fun pullBottomEdge(param: Long): Float {
        val x = Float.fromBits((normalizedOffset shr 32).toInt())
        val bits = (param and 0xFFFFFFFFL).toInt()
        val pullAmount = Float.fromBits(bits) / Float.fromBits((size and 0xFFFFFFFFL).toInt())
        val effect = edgeEffects.getOrCreateBottom()
        var pull = -pullAmount
        val displacement = 1f - x
        try {
            pull = effect.onPullDistance(pull, displacement)
        } catch (t: Throwable) {
            effect.onPull(pull, displacement)
            pull = 0f
        }
        val consumed = Float.fromBits((size and 0xFFFFFFFFL).toInt()) * -pull
        val distance = try { effect.distance } catch (t: Throwable) { 0f }
        return if (distance == 0f) consumed else Float.fromBits(bits)
    }

    /**
     * Horizontal counterpart of the top edge, using the high (x) half of param, width, and
     * position 1 - y.
     */
    fun pullStartEdge(param: Long): Float {
        val y = Float.fromBits((normalizedOffset and 0xFFFFFFFFL).toInt())
        val bits = (param shr 32).toInt()
        var pull = Float.fromBits(bits) / Float.fromBits((size shr 32).toInt())
        val effect = edgeEffects.getOrCreateLeft()
        val displacement = 1f - y
        try {
            pull = effect.onPullDistance(pull, displacement)
        } catch (t: Throwable) {
            effect.onPull(pull, displacement)
            pull = 0f
        }
        val consumed = Float.fromBits((size shr 32).toInt()) * pull
        val distance = try { effect.distance } catch (t: Throwable) { 0f }
        return if (distance == 0f) consumed else Float.fromBits(bits)
    }

    /**
     * Mirrors pullStartEdge on the right edge, with a negated pull and y as the position.
     */
    fun pullEndEdge(param: Long): Float {
        val y = Float.fromBits((normalizedOffset and 0xFFFFFFFFL).toInt())
        val bits = (param shr 32).toInt()
        val pullAmount = Float.fromBits(bits) / Float.fromBits((size shr 32).toInt())
        val effect = edgeEffects.getOrCreateRight()
        var pull = -pullAmount
        try {
            pull = effect.onPullDistance(pull, y)
        } catch (t: Throwable) {
            effect.onPull(pull, y)
            pull = 0f
        }
        val consumed = Float.fromBits((size shr 32).toInt()) * -pull
        val distance = try { effect.distance } catch (t: Throwable) { 0f }
        return if (distance == 0f) consumed else Float.fromBits(bits)
    }
}
