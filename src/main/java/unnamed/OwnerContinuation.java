/*
 * Resumes a suspended owner.execute call. It stores the resumed value, sets the sign bit of
 * resultFlags while keeping its lower bits (1 becomes 0x80000001), and runs execute again with
 * this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
   public final SessionRunner owner;
   public PlaybackSession context;
   public Object result;
   public int resultFlags;

   public OwnerContinuation(SessionRunner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      result = value;
      resultFlags |= Integer.MIN_VALUE;
      return owner.execute(this);
   }
}
