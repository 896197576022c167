/*
 * Flushes one history session on the database's query executor and logs any failure.
 */
package unnamed

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun flushSessionTask(service: DownloadManager2, sessionId: Long, windowMs: Long) {
    try {
        val history = service.history
        // Current time in whole seconds.
        val now = System.currentTimeMillis() / 1000L
        withContext(history.db.queryExecutor.asCoroutineDispatcher()) {
            history.flushSession(sessionId.toInt(), windowMs, now)
        }
    } catch (e: Throwable) {
        AppLogger.error("CybeNorHistory", "flush session $sessionId failed", e)
    }
}
