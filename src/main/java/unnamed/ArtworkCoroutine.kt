/*
 * Implements a suspend lambda with two modes by hand. The constructor picks the mode, and create
 * copies the captured values into a fresh instance for every call. invokeSuspend then runs as a
 * resumable state machine driven by the started flag. Mode 0 builds a new ChainedLambda from the
 * emitter's receiver, source and target, gives it the collector and stamp, and passes its
 * suspension straight through. Mode 1 locks the holder's mutex, copies the state value into
 * currentValue, completes and clears pending, and unlocks. The fields first and second keep each
 * mode's working objects across a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation

/**
 * Suspend lambda with two variants selected by [variant]: 0 restarts a [ChainedLambda]
 * with a collector and a stamp, 1 copies a [SyncedStateHolder]'s state while holding its lock.
 */
class StateSyncCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Set before the first point that can suspend, so a resumed call goes to the step after the
     * suspension instead of repeating the work.
     */
    var started: Boolean = false
    val variant: Byte
    val captured: Any?
    var first: Any? = null
    var second: Any? = null

    constructor(
        emitter: ChainedLambda,
        collector: ValueCollector,
        stamp: LongHolder,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        variant = 0
        first = emitter
        second = collector
        captured = stamp
    }

    constructor(holder: StateHolder, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        variant = 1
        captured = holder
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<*>
        return when (variant.toInt()) {
            // Both branches run a fresh copy made by create, so captured fields are never shared
            // between calls; p1 is passed on but neither create branch reads it.
            0 -> (create(p1, completion) as StateSyncCoroutine).invokeSuspend(Result.success(Unit))
            else -> (create(p1, completion) as StateSyncCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant.toInt()) {
            0 -> StateSyncCoroutine(first as ChainedLambda, second as ValueCollector, captured as LongHolder, completion)
            else -> StateSyncCoroutine(captured as StateHolder, completion)
        }
    }

    override fun invokeSuspend(res: Result<Any?>): Any? {
        val result = res.value
        when (variant.toInt()) {
            0 -> {
                // Reached when the ChainedLambda resumes this coroutine after suspending; its work
                // is done, so only a failure result is rethrown.
                if (started) {
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val emitter = first as ChainedLambda
                    val collector = second as ValueCollector
                    val stamp = (captured as LongHolder).value
                    started = true
                    // This coroutine is the completion, so when next finishes after a suspension
                    // it resumes here with started already true.
                    val next = ChainedLambda(emitter.receiver, emitter.source, emitter.target, this)
                    next.collector = collector
                    next.stamp = stamp
                    if (next.invokeSuspend(Unit) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                var holder = captured as StateHolder
                val lock: SuspendLock
                if (started) {
                    // Resume path: the lock was acquired while suspended, so holder and lock come
                    // back from the fields saved before the lock call.
                    holder = second as StateHolder
                    lock = first as SuspendLockImpl
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val synced = holder as SyncedStateHolder
                    synced.listener?.onEvent(synced, StateEvent.SYNC, synced.token)
                    val mutex = synced.mutex
                    // Stored before calling lock, because locals do not survive a suspension and
                    // the resume path reads them from these fields.
                    first = mutex
                    second = holder
                    started = true
                    if (mutex.lock(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    lock = mutex
                }
                // Runs only once the mutex is held; the finally releases it even if completing
                // pending throws.
                try {
                    val synced = holder as SyncedStateHolder
                    synced.currentValue = synced.state.value
                    synced.pending?.complete(synced.state.value)
                    synced.pending = null
                } finally {
                    lock.unlock(null)
                }
                return Unit
            }
        }
    }
}
