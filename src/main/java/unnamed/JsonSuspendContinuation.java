package unnamed;

import java.util.List;

public final class JsonSuspendContinuation extends Continuation2 {
    public Object result;
    public int resumeBits;
    public List keys;
    public List values;
    public final JsonStateMachine owner;

    public JsonSuspendContinuation(JsonStateMachine owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption before the owner runs again with this
        // continuation.
        this.resumeBits |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
