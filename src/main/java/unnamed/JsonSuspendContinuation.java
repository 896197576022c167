/*
 * Continuation for a suspending call in JsonStateMachine. It holds the resumed result, a flags
 * word and two lists, and on resumption it re-enters owner.resume with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class JsonSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resumeBits;
    public List keys;
    public List values;
    public final JsonStateMachine owner;

    public JsonSuspendContinuation(JsonStateMachine owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, leaving the lower bits of resumeBits as they were.
        this.resumeBits |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
