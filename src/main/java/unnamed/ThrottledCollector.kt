package unnamed

public class ThrottledCollector(
    private val delay: Float,
    private val body: FlowBody,
    private val collector: FlowCollectorRef
) {
    // Runs from 0 to the target value, passing each step to the callback
    public suspend operator fun invoke(scope: FlowScope) {
        // A new callback is built on each invocation, so every call binds its own scope.
        val callback = CollectorLambda(
            scope = scope,
            ref = collector,
            emit = 17
        )
        Debounce.animate(
            0f,
            delay,
            block = callback,
            content = body
        )
    }
}
