/*
 * Coroutine continuation for SizeAnimator.measureInternal. On resumption it stores the result,
 * sets the sign bit of resultFlags and calls measureInternal again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeasureContinuation extends ContinuationImpl {
   public Object result;
   public int resultFlags;
   public final SizeAnimator sizer;

   public MeasureContinuation(SizeAnimator sizer, Continuation completion) {
      super(completion);
      this.sizer = sizer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultFlags |= Integer.MIN_VALUE;
      // The call passes null and zero placeholders, so any state measureInternal needs here comes
      // through this continuation's fields.
      return this.sizer.measureInternal(null, 0.0F, 0.0F, null, this);
   }
}
