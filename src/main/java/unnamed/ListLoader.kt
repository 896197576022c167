/*
 * Runs a database query filtered by the detail's id only when the enabled flag and the shouldLoad
 * holder are both true, then stores the resulting list, or null when the query is skipped, into
 * the given holder.
 */
package unnamed

class ListLoader(
    private val enabled: Boolean,
    private val searchState: LibrarySearchState,
    private val detail: LibraryDetail,
    private val shouldLoad: MutableStateHolder,
) : suspend (MutableStateHolder2) -> Unit {
    override suspend fun invoke(stateHolder: MutableStateHolder2) {
        var items: List<*>? = null

        if (enabled && shouldLoad.value as Boolean) {
            items = DatabaseCalls.perform(
                IdFilter(detail.id, 13),
                searchState.library.repository.database,
                true,
                false,
            ) as List<*>
        }

        stateHolder.value = items
    }
}
