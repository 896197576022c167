package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume

/** How many downloads may run at once; [limit] can change while downloads wait. */
class CacheLimit(limit: Int) {
    @JvmField
    val lock = Any()

    @JvmField
    var limit: Int = limit.coerceIn(1, 5)

    /** Slots in use; guarded by [lock]. */
    @JvmField
    var running: Int = 0

    /** Downloads waiting for a slot, resumed in order when one frees up; guarded by [lock]. */
    @JvmField
    val waiters = ArrayDeque<kotlinx.coroutines.CancellableContinuation<Unit>>()

    /** Takes a slot, waiting in line while [running] is at [limit]. */
    suspend fun acquire() {
        synchronized(lock) {
            if (running < limit && waiters.isEmpty()) {
                running++
                return
            }
        }
        var waiter: CancellableContinuation<Unit>? = null
        try {
            suspendCancellableCoroutine<Unit> { c ->
                waiter = c
                synchronized(lock) { waiters.addLast(c) }
            }
        } catch (e: CancellationException) {
            // A waiter that a release already took out of the line holds a slot: give it back.
            val granted = synchronized(lock) { !waiters.remove(waiter) }
            if (granted) release()
            throw e
        }
    }

    /** Gives a slot back and lets the next waiters in while the limit allows. */
    fun release() {
        val resumed = ArrayList<CancellableContinuation<Unit>>()
        synchronized(lock) {
            running--
            while (running < limit && waiters.isNotEmpty()) {
                running++
                resumed += waiters.removeFirst()
            }
        }
        for (c in resumed) c.resume(Unit)
    }
}
