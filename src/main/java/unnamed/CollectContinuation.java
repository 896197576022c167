/*
 * Holds the state of a suspended StateSyncHandler.applyResult call: the resumed value, the step
 * label and the flow being collected.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
   public final StateSyncHandler owner;
   public kotlinx.coroutines.flow.MutableStateFlow flow;
   public Object value;
   public int label;

   public CollectContinuation(StateSyncHandler owner, Continuation parent) {
      super(parent);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      // Setting the sign bit of label marks this call to applyResult as a resumption rather than a
      // fresh start.
      this.label |= Integer.MIN_VALUE;
      return this.owner.applyResult(null, this);
   }
}
