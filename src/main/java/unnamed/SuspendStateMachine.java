/*
 * Continuation frame for a suspending call on SuspendScope. Its fields keep the call's locals and
 * step label across suspensions, and resuming re-enters SuspendScope.resume with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine
      extends ContinuationImpl {
   public Object result;
   public int label;
   public boolean flag;
   public Object firstValue;
   public Object secondValue;
   public ErrorHolder errorHolder;
   public ScopeHandle scopeHandle;
   public ErrorHolder nextErrorHolder;
   public ModifierChain modifierChain;

   public final SuspendScope scope;

   public SuspendStateMachine(SuspendScope suspendScope, Continuation continuation) {
      super(continuation);
      this.scope = suspendScope;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // 置最高位，表示由续体恢复调用
      this.label |= Integer.MIN_VALUE;

      // Hands this frame back so resume continues from the saved label and fields.
      return this.scope.resume(false, null, this);
   }
}
