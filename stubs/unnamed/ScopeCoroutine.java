// Stand-in for kotlinx.coroutines' ScopeCoroutine, written for this program; only what CommonUtils calls.
package unnamed;

public final class ScopeCoroutine {
    public final ContinuationRef continuation;
    public final TaskContext context;

    public ScopeCoroutine(ContinuationRef continuation, TaskContext context) {
        this.continuation = continuation;
        this.context = context;
    }
}
