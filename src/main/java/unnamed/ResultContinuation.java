package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation 
extends ContinuationImpl
{
    public final CacheSyncer syncer;
    public Object result;
    public int label;

    public ResultContinuation(CacheSyncer cacheSyncer, Continuation continuation)
    {
        super(continuation);
        this.syncer = cacheSyncer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label to mark a resumption before re-entering sync with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.syncer.sync(this);
    }
}
