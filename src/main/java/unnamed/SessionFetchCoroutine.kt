/*
 * Builds a timeline for the scope and passes it to fetchPages with the page range and the
 * configured executor.
 */
package unnamed

class SessionFetchCoroutine(
    private val owner: ServiceGraph,
    private val startPage: Int,
    private val pageCount: Int
) {
    suspend operator fun invoke(scope: FlowScope) {
        val timeline = b22(scope, owner, 0)

        val executor = (owner.config.value as ServiceConfig).executor
        ModifierUtils.fetchPages(timeline, startPage, pageCount, 100, executor)
    }
}
