package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// 协程：循环等待事件，每收到一个事件就把判断结果取反后回调，不会自行结束
class StateCollector(
    val callback: (Boolean) -> Unit,
    completion: Continuation<Unit>?
) : RestrictedSuspendLambda(2, completion),
    Function2<StateProvider, Continuation<Unit>?, Any?> {

    lateinit var source: StateProvider
    var started = false

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        @Suppress("UNCHECKED_CAST")
        val collector = StateCollector(callback, completion as Continuation<Unit>?)
        collector.source = value as StateProvider
        return collector
    }

    override fun invoke(p1: StateProvider, p2: Continuation<Unit>?): Any? {
        (create(p2, p1) as StateCollector).invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }

    /**
     * The first call awaits the initial event; every later resume gets the event as result. The
     * loop only leaves by suspending or throwing, so this never completes normally.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var event: Any?
        val current: StateProvider
        if (started) {
            if (result is Failure) throw result.exception
            current = source
            event = result
        } else {
            if (result is Failure) throw result.exception
            current = source
            source = current
            started = true
            // started is set before awaiting so that a resume takes the branch that reads the
            // event from result.
            event = current.awaitEvent(EventPass.Initial, this)
            if (event === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }

        do {
            // The callback gets the negated match, so a matching event reports false.
            val changed = !StateMatcher.matches(event as InputEvent)
            callback(changed)
            source = current
            started = true
            event = current.awaitEvent(EventPass.Initial, this)
        } while (event !== COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    }
}
