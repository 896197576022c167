/*
 * Coroutine continuation for AsyncOperation.execute. On resumption it stores the result, sets the
 * sign bit of stateBits and calls execute again with itself, so the suspended call carries on.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWithResult extends ContinuationImpl {
    public final AsyncOperation owner;
    public Object result;
    public int stateBits;

    public ContinuationWithResult(AsyncOperation owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
