package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWithResult extends ContinuationImpl {
    public final AsyncOperation owner;
    public Object result;
    public int stateBits;

    public ContinuationWithResult(AsyncOperation owner, Continuation completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of stateBits before re-entering owner.execute with this continuation
        // and the stored result.
        this.stateBits |= Integer.MIN_VALUE;
        this.owner.execute(null, this);
        return CoroutineMarker.COROUTINE_SUSPENDED;
    }
}
