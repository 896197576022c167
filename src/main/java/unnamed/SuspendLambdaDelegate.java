/*
 * Resume state for the owner's suspending collectInto. The fields keep its buffer, counters and
 * partial result across suspensions, and on resumption collectInto is called again with this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaDelegate extends ContinuationImpl {
  public int count;
  public Object[] buffer;
  public ResultRef state;
  public int index;
  public int label;
  public Object result;
  public final ArrayCollector owner;

  public SuspendLambdaDelegate(ArrayCollector owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks a resumption, so collectInto reads its saved step from label rather than
    // starting over.
    this.label |= Integer.MIN_VALUE;
    return this.owner.collectInto(null, this);
  }
}
