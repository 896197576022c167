@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Deferred

/**
 * Several suspending bodies sharing one class; [kind] selects the body that runs.
 * 15: waits for the deferred [target] and returns its value.
 */
class SwitchingSuspendLambda(
    @JvmField val target: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Byte
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    private var started = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SwitchingSuspendLambda(target, completion, kind) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SwitchingSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind.toInt()) {
            else -> {
                // A resume after the wait delivers the deferred's value as the result.
                if (started) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                started = true
                val deferred = target as Deferred<Any?>
                val value = suspend { deferred.await() }.startCoroutineUninterceptedOrReturn(this)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return value
            }
        }
    }
}
