/*
 * Continuation that carries a StateMachine's progress between suspensions. invokeSuspend stores
 * the resumed result, sets the top bit of label and runs the state machine again with this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
   public StateMachine currentState;
   public Object result;
   public int label;
   public final StateMachine stateMachine;

   public SuspendContinuation3(StateMachine stateMachine, Continuation completion) {
      super(completion);
      this.stateMachine = stateMachine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.stateMachine.run(this);
   }
}
