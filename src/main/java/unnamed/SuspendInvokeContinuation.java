/*
 * Resume state for a suspending call to ShortUtil.runSuspending. The fields keep that function's
 * locals across a suspension, and on resumption it is called again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SuspendInvokeContinuation extends ContinuationImpl {
  public Function1 callback;
  public ErrorDetails state;
  public ValueHolder values;
  public ErrorHolder store;
  public int label;
  public Object result;

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit of label marks this as a resumption, so the re-entered function
    // continues from its saved step instead of starting again.
    this.label |= Integer.MIN_VALUE;
    return ShortUtil.runSuspending(null, null, 0L, null, this);
  }

  public SuspendInvokeContinuation(Continuation continuation) {
    super(continuation);
  }
}
