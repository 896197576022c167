/*
 * Continuation that resumes SliderAnimationHandler.animate: it stores the resumed value in result,
 * sets the top bit of label, and re-enters animate with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineResumer extends ContinuationImpl {
    public int label;
    public final SliderAnimationHandler handler;
    public Object result;

    public CoroutineResumer(SliderAnimationHandler handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= 0x80000000;
        return this.handler.animate(null, 0f, this);
    }
}
