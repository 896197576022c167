/*
 * Coroutine continuation for MusicSearchResolver.resolveKuwoUrl. On resume it keeps the incoming
 * value in input and calls resolveKuwoUrl again with null arguments and itself. The saved label
 * therefore decides where that call resumes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainedContinuation extends ContinuationImpl {
   public Object input;
   public int label;
   public final MusicSearchResolver owner;

   public ChainedContinuation(final MusicSearchResolver owner, final Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.input = input;
      // Sets the sign bit so the owner resumes its suspended state
      this.label |= Integer.MIN_VALUE;
      return this.owner.resolveKuwoUrl(null, null, null, this);
   }
}
