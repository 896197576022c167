/*
 * Resume hook for SuspendOwner.execute: m stores the result, sets label's sign bit, and calls
 * execute again with this continuation.
 */
package unnamed;

public final class SuspendContinuation4 extends ee0 {
    public fw saved;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendContinuation4(SuspendOwner owner, ee0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
