/*
 * Runs one exclusive block through the owner's mutex inside the given scope and marks the owner as
 * running while it does. It then settles pending requests: they are resumed on normal completion,
 * and all of them are cancelled in the finally block.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

internal class CancelableJobRunner(
    private val owner: BringIntoViewOwner,
    private val anchor: Seekable,
    private val target: TargetArea,
    private val limit: Long,
) : suspend (CoroutineScope) -> Unit {
    /** The call AnchoredDragState.launchAnimation makes, which hands over no continuation. */
    constructor(owner: BringIntoViewOwner, anchor: Seekable, target: TargetArea, limit: Long, completion: Continuation<*>?) :
        this(owner, anchor, target, limit)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        val requests = owner.requests
        // The scope's job is passed to the block so the block can be tied to this coroutine's
        // lifetime.
        val job = scope.coroutineContext.job
        var cancellation: CancellationException? = null
        try {
            owner.isRunning = true
            owner.mutex.runExclusive(
                RunPriority.Default,
                RunBlock(anchor, owner, target, limit, job, null),
            )
            requests.resumeAll()
        } catch (e: CancellationException) {
            // The cause is kept so that cancelAll passes it to waiters, and it is rethrown so the
            // cancellation still propagates.
            cancellation = e
            throw e
        } finally {
            owner.isRunning = false
            // After a normal run this comes after resumeAll with a null cause.
            requests.cancelAll(cancellation)
            owner.isTracking = false
        }
    }
}
