/*
 * A continuation for DeferredFunction. resume stores the result, sets the top bit of label to mark
 * a resumed call, and re-enters owner.execute with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl
{
    public Object result;
    public final DeferredFunction owner;
    public int label;

    public FlowContinuation(final DeferredFunction owner, final ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
