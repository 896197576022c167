/*
 * Continuation that keeps the state of a suspended FlowOwner.resume call in its fields and
 * re-enters that function, passing itself, when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine2 extends ContinuationImpl {

    public MutableFloat collector;

    public Object result;

    public int label;

    public ErrorHolder sharedFlow;

    public ErrorHolder sourceFlow;

    public StateSource stateFlow;

    public FlowOwner owner;

    public SuspendStateMachine2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label is Kotlin's marker that the call is a resumption. The suspending
        // function clears it before reading its state number.
        this.label |= Integer.MIN_VALUE;
        return FlowOwner.resume(null, null, null, null, null, 0L, this);
    }
}
