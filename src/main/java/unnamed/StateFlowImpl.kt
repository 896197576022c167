/*
 * Holds one current value that collectors observe with conflation. Each collector takes a slot
 * from the pool, emits the value when it differs from the last one it saw, and then parks on the
 * slot. Null is stored as Logger.NULL_VALUE, so a null expectedState in updateState can mean "no
 * expected value". Writers change the value under the object's lock and then wake slots outside
 * it. The sequence counter merges overlapping updates into extra wake-up passes.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.suspendCancellableCoroutine

class StateFlowImpl(initial: Any?) : ObjectPool<PoolItem>(), RemoteSource, CancellableSource, MutableStateSource, FusibleSource {
    @JvmField var sequence: Int = 0
    @Volatile private var `_state$volatile`: Any? = initial

    companion object {
        // Offset of the state field, used for volatile access through Unsafe
        @JvmField
        val stateOffset: Long = UnsafeHolder.unsafe.objectFieldOffset(
            StateFlowImpl::class.java.getDeclaredField("_state\$volatile"))
    }

    override fun createItem(): PoolItem = StateSlot()

    @Suppress("UNCHECKED_CAST")
    override fun createArray(): Array<PoolItem?> = arrayOfNulls<StateSlot>(2) as Array<PoolItem?>

    private fun rawState(): Any? =
        UnsafeHolder.unsafe.getObjectVolatile(this, stateOffset)

    override fun getValue(): Any? {
        val current = rawState()
        return if (current === Logger.NULL_VALUE) null else current
    }

    override suspend fun collect(collector: Transform) {
        val slot = acquire() as StateSlot
        try {
            val job = coroutineContext[SongSource]
            var last: Any? = null
            while (true) {
                val current = rawState()
                if (job != null && !job.isActive) throw job.getCancellationException()
                // Values are compared with equals, and the first pass always emits because last
                // starts as null.
                if (last == null || last != current) {
                    val result = if (current === Logger.NULL_VALUE) null else current
                    collector.emit(result)
                    last = current
                }
                awaitPending(slot)
            }
        } finally {
            release(slot)
        }
    }

    /**
     * Swapping in TAKEN first lets a DONE left by an updater return at once. Otherwise the
     * continuation replaces TAKEN, and if an updater has already replaced TAKEN, the continuation
     * is resumed immediately instead of parking.
     */
    private suspend fun awaitPending(slot: StateSlot) {
        val taken = ScrollBounds.TAKEN
        if (slot.a.getAndSet(taken)!! === ScrollBounds.DONE) return
        suspendCancellableCoroutine<Unit> { cont ->
            while (true) {
                if (slot.a.compareAndSet(taken, cont)) return@suspendCancellableCoroutine
                if (slot.a.get() !== taken) {
                    cont.resume(Unit); return@suspendCancellableCoroutine
                }
            }
        }
    }

    override suspend fun emit(value: Any?) = setValue(value)

    fun compareAndSet(expect: Any?, update: Any?): Boolean =
        updateState(expect ?: Logger.NULL_VALUE, update ?: Logger.NULL_VALUE)

    fun setValue(value: Any?) {
        updateState(null, value ?: Logger.NULL_VALUE)
    }

    fun updateState(expectedState: Any?, newState: Any?): Boolean {
        var loops = 0
        var q: Array<PoolItem?>?
        synchronized(this) {
            val unsafe = UnsafeHolder.unsafe
            val offset = stateOffset
            val current = unsafe.getObjectVolatile(this, offset)
            // A null expectedState skips the comparison, which is how setValue writes
            // unconditionally. An equal value reports success without waking anyone.
            if (expectedState != null && current != expectedState) return false
            if (current == newState) return true
            unsafe.putObjectVolatile(this, offset, newState)
            var s = sequence
            // An odd sequence means another thread is already waking slots, and adding 2 keeps it
            // odd but changes it, so that thread makes another pass. Example: 0 becomes 1 here; a
            // concurrent update turns 1 into 3; the first thread finds 3 instead of 1 after its
            // pass, loops again, then sets 4.
            if ((s and 1) != 0) { sequence = s + 2; return true }
            loops = s + 1
            sequence = loops
            q = items
        }
        while (true) {
            if (q != null) {
                for (ao in q) {
                    if (ao == null) continue
                    val slot = ao as StateSlot
                    val aa = slot.a
                    slotLoop@ while (true) {
                        var o = aa.get() ?: break
                        val done = ScrollBounds.DONE
                        if (o === done) break
                        val taken = ScrollBounds.TAKEN
                        // A TAKEN slot is set to DONE, so its next awaitPending returns without
                        // suspending. A slot holding a continuation is set back to TAKEN and
                        // resumed.
                        if (o === taken) {
                            do {
                                if (aa.compareAndSet(o, done)) break@slotLoop
                            } while (aa.get() === o)
                            continue
                        }
                        while (true) {
                            val prev = o!!
                            if (aa.compareAndSet(prev, taken)) {
                                @Suppress("UNCHECKED_CAST")
                                val cont = prev as CancellableContinuation<Unit>
                                cont.resume(Unit)
                                break@slotLoop
                            }
                            if (aa.get() !== o) break
                        }
                    }
                }
            }
            synchronized(this) {
                val s = sequence
                if (s == loops) {
                    sequence = loops + 1
                    return true
                }
                loops = s
                q = items
            }
        }
    }

    /**
     * Returns itself for capacity 0, 1 or -2 with DROP_OLDEST, and for capacity 0 or -3 with
     * SUSPEND. Every other combination is wrapped in ChannelFusion.
     */
    override fun fuse(
        context: ModifierChain, capacity: Int, onBufferOverflow: BufferOverflow
    ): RemoteSource =
        if (((capacity >= 0 && capacity < 2) || capacity == -2) &&
            onBufferOverflow == BufferOverflow.DROP_OLDEST) this
        else if ((capacity == 0 || capacity == -3) &&
            onBufferOverflow == BufferOverflow.SUSPEND) this
        else ChannelFusion(this, context, capacity, onBufferOverflow)
}
