/*
 * Stores the arguments for one of two scroll actions and performs that action when invoked. The
 * list constructor sets mode 1, which jumps a ListScroller to an index. The pager constructor sets
 * mode 0, which animates a PagerController to a page. The fields are untyped and are cast back in
 * invoke according to mode.
 */
package unnamed

import kotlin.math.abs

class ScrollToItemLambda {
    val mode: Byte
    val items: Any?
    val scroller: Any?
    val index: Int
    val target: Any?
    val offset: Float

    // Scrolls the list to the clamped index, shifted by a fraction of the given offset
    constructor(items: List<*>, state: ListScroller, index: Int, viewportHeight: ScreenDensity, itemPx: Float) {
        mode = 1
        this.items = items; this.scroller = state; this.index = index; this.target = viewportHeight; this.offset = itemPx
    }

    // Animates the pager to a page, first jumping near it when it is far away
    constructor(state: PagerController, index: Int, scrollPos: Float, viewportHeight: ScrollAnimationSpec) {
        mode = 0
        this.items = null
        this.scroller = state; this.index = index; this.offset = scrollPos; this.target = viewportHeight
    }

    suspend operator fun invoke(receiver: Any?) {
        if (mode == 0.toByte()) {
            val scrollReceiver = receiver as ScrollReceiver
            val pager = scroller as PagerController
            val layoutScope = PageScrollScope(scrollReceiver, pager, 1.toByte())
            val spec = target as ScrollAnimationSpec
            val page = pager.coercePage(index)
            pager.animationTarget.set(page)
            val forward = index > pager.currentPage
            val visiblePages = layoutScope.lastVisibleIndex() - pager.currentPage + 1
            // A far target is first snapped to about one screen short of itself. Far means past
            // the visible pages in the direction of travel and at least 3 pages away. Example:
            // with current page 2 and last visible 4 (3 visible pages), target 20 snaps to 17
            // before animating.
            if ((forward && index > layoutScope.lastVisibleIndex() || !forward && index < pager.currentPage) &&
                abs(index - pager.currentPage) >= 3
            ) {
                val jumpTo = if (forward) {
                    (index - visiblePages).coerceAtLeast(pager.currentPage)
                } else {
                    (visiblePages + index).coerceAtMost(pager.currentPage)
                }
                layoutScope.snapTo(jumpTo, 0)
            }
            // The animation runs from 0 to the target's remaining distance plus the stored offset,
            // measured after any snap.
            val distance = offset + layoutScope.distanceTo(index)
            val previous = FloatHolder()
            animateValue(0f, distance, spec, ScrollStepLambda(previous, layoutScope, 10.toByte()))
        } else {
            val list = items as List<*>
            if (list.isNotEmpty()) {
                val listState = scroller as ListScroller
                val targetIndex = index.coerceIn(0, list.size - 1)
                // Example: an offset of 100 becomes 32 before roundToPx, and the negated pixels
                // become the scroll offset. Index -5 clamps to 0, and an index past the end clamps
                // to the last item.
                val scrollOffset = -(target as ScreenDensity).roundToPx(offset * 0.32f)
                listState.scrollTo(targetIndex, scrollOffset)
            }
        }
    }
}
