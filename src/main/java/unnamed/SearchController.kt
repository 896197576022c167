package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The query and result page of a search screen, as ActionHandler kinds 25 (query) and 26 (page) set them. */
class SearchController {
    @JvmField
    val queryState = MutableStateFlow("")

    @JvmField
    val pageState = MutableStateFlow(0)

    fun setPage(page: Int) {
        pageState.value = page
    }
}
