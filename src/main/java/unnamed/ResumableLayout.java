/*
 * Continuation that carries fields for Flows.execute across suspensions. Resuming stores the
 * result in input, sets the top bit of resumeBits, and re-enters Flows.execute with this object as
 * its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableLayout extends ContinuationImpl {
    public int index;
    public ServiceGraph receiver;
    public float scale;
    public int rowIndex;
    public int columnIndex;
    public int phase;
    public int count;
    public int cursor;
    public Object input;
    public int resumeBits;

    public ResumableLayout(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.resumeBits |= 0x80000000;
        return Flows.execute(null, null, 0f, null, null, null, this);
    }
}
