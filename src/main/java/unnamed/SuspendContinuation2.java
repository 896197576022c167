/*
 * Continuation for a suspending StateMachine call. It stores the resumed result, sets the sign bit
 * of labelBits, and re-enters owner.resume with 0L and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
   public Object result;
   public CoroutineState state;
   public int labelBits;
   public final StateMachine owner;

   public SuspendContinuation2(StateMachine owner, Continuation completion) {
      super(completion);

      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.resume(0L, this);
   }
}
