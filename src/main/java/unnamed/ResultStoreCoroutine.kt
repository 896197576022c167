/*
 * Publishes an album summary to the sink: null for remote requests, otherwise the result of an
 * IdFilter lookup for the request id, run in a database transaction.
 */
package unnamed

class ResultStoreCoroutine(
    private val remote: Boolean,
    private val repository: LibrarySearchState,
    private val request: LibraryDetail
) {

    suspend fun run(deferred: StateSink) {
        val songTitle: AlbumSummary? = if (remote) {
            null
        } else {
            DatabaseCalls.runInTransactionWithFlags(
                IdFilter(request.id, 11),
                repository.library.dao.db,
                true,
                false
            )
        }
        deferred.setValue(songTitle)
    }
}
