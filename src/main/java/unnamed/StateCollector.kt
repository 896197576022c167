/*
 * Listens for input events inside an AwaitEventScope. The first run awaits one event, and each
 * event then goes through StateMatcher.matches, with the negated result passed to the callback
 * before the next await. When an await suspends, the resume delivers the next event as the result
 * and the loop continues.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.Result.Failure

// 协程：循环等待事件，每收到一个事件就把判断结果取反后回调，不会自行结束
class StateCollector(
    val callback: (Boolean) -> Unit,
    completion: Continuation<Unit>?
) : RestrictedSuspendLambda(2, completion as Continuation<Any?>?),
    Function2<AwaitEventScope, Continuation<Unit>?, Any?> {

    /**
     * Set by create and kept across suspensions, so a resume awaits on the same scope.
     */
    lateinit var source: AwaitEventScope
    var started = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val collector = StateCollector(callback, completion as Continuation<Unit>?)
        collector.source = value as AwaitEventScope
        return collector
    }

    override fun invoke(p1: AwaitEventScope, p2: Continuation<Unit>?): Any? {
        (create(p1, p2!!) as StateCollector).invokeSuspend(Result.success(Unit))
        // The body only returns COROUTINE_SUSPENDED or throws, so this result is fixed.
        return COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(res: Result<Any?>): Any? {
        val result = res.value
        var event: Any?
        val current: AwaitEventScope
        if (started) {
            if (result is Failure) throw result.exception
            current = source
            event = result
        } else {
            if (result is Failure) throw result.exception
            current = source
            source = current
            started = true
            event = current.awaitEvent(EventPass.Initial, this)
            if (event === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }

        do {
            // An event that the matcher accepts calls back with false.
            val changed = !StateMatcher.matches(event as InputEvent)
            callback(changed)
            source = current
            started = true
            event = current.awaitEvent(EventPass.Initial, this)
        } while (event !== COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    }
}
