/*
 * Resume hook for a suspended Asn1Writer.write call: m stores the result, sets label's sign bit,
 * then calls write again with null and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation22 extends ee0 {
    public Object result;
    public int label;
    public final Asn1Writer owner;

    public SuspendContinuation22(Asn1Writer owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.write(null, this);
    }
}
