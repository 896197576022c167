/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and calls
 * deferredFunction.resume again with null and itself, so the stored result and label travel with
 * it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DeferredContinuation extends ee0 {
    public Object result;
    public int label;
    public final DeferredFunction deferredFunction;

    public DeferredContinuation(DeferredFunction deferredFunction, Continuation continuation) {
        super(continuation);
        this.deferredFunction = deferredFunction;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.deferredFunction.resume(null, this);
    }
}
