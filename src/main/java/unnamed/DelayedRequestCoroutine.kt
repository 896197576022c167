/*
 * Case 0 requests from the host directly; any other case reruns as case 0, returning null if that
 * exceeds 25 seconds.
 */
package unnamed

class DelayedRequestCoroutine(
    private val source: BrowserHost,
    private val query: String,
    private val caseId: Byte
) {

    suspend fun run(): Any? {
        return when (caseId.toInt()) {
            0 -> source.request(query)
            else -> kotlinx.coroutines.withTimeoutOrNull(25_000L) {
                DelayedRequestCoroutine(source, query, 0).run()
            }
        }
    }
}
