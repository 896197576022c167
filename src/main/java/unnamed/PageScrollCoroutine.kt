@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package unnamed

import kotlin.coroutines.Continuation

/** Scrolls [pager] to [page] with animateScrollToPage; the main scaffold's rail, tabs and back. */
class PageScrollCoroutine(
    @JvmField val pager: PagerState,
    @JvmField val page: Int,
    completion: Continuation<*>?,
) : KindBodyCoroutine(completion) {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PageScrollCoroutine(pager, page, completion) as Continuation<Unit>

    override suspend fun body(): Any? = pager.animateScrollToPage(page)
}
