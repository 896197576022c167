@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.delay

/**
 * Effect of the main scaffold, keyed on isExpanded and barsAllowed: the body of flagDelay (in
 * FlagDelayCoroutine.kt) with target [barsShown], state [expandedShown], flag [isExpanded] and
 * delayed [barsAllowed]. The state flag is set at once; while bars are allowed the target is raised
 * only after 50 ms, otherwise it is cleared at once. It runs the steps here rather than calling
 * flagDelay, whose file does not compile yet.
 */
class FlagDelayCoroutine(
    @JvmField val isExpanded: Boolean,
    @JvmField val barsAllowed: Boolean,
    @JvmField val barsShown: MutableStateHolder,
    @JvmField val expandedShown: MutableStateHolder,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FlagDelayCoroutine(isExpanded, barsAllowed, barsShown, expandedShown, completion) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as FlagDelayCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (label == 0) {
            expandedShown.setValue(isExpanded)
            if (!barsAllowed) {
                barsShown.setValue(false)
                return Unit
            }
            label = 1
            if (suspend { delay(50L) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        barsShown.setValue(true)
        return Unit
    }
}
