/*
 * A continuation for ValidationResult. resume stores value, sets the top bit of label to mark a
 * resumed call, and re-enters owner.execute with two zero arguments and itself; invokeSuspend
 * delegates to resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl
{
    public Object value;
    public long result;
    public final ValidationResult owner;
    public int label;

    public SuspendingContinuation(final ValidationResult owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object resume(final Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(0L, 0L, this);
    }

    @Override
    protected final Object invokeSuspend(final Object value) {
        return this.resume(value);
    }
}
