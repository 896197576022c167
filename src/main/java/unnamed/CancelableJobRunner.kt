package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

internal class CancelableJobRunner(
    private val owner: SessionHolder,
    private val anchor: Seekable,
    private val target: TargetArea,
    private val limit: Long,
) {
    suspend fun run(scope: CoroutineScope) {
        val requests = owner.requests
        val job = scope.coroutineContext.job
        // The cause is kept so pending requests are cancelled with it; after a normal run
        // cancelAll gets null.
        var cancellation: CancellationException? = null
        try {
            owner.isRunning = true
            owner.mutex.runExclusive(
                RunPriority.Default,
                RunBlock(anchor, owner, target, limit, job, null),
            )
            requests.resumeAll()
        } catch (e: CancellationException) {
            cancellation = e
            throw e
        } finally {
            // The flags are reset on every exit, including cancellation.
            owner.isRunning = false
            requests.cancelAll(cancellation)
            owner.isTracking = false
        }
    }
}
