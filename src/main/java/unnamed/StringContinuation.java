/*
 * Continuation for MusicTool.execute. Resuming records the incoming value in input, marks label
 * and calls execute again with a null first argument and this object. The label carries the resume
 * state, and path is never written in this class.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringContinuation extends ContinuationImpl {
   public String path;
   public Object input;
   public int label;
   public final MusicTool delegate;

   public StringContinuation(final MusicTool delegate, final Continuation completion) {
      super(completion);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.input = input;
      // Sets the sign bit so the delegate resumes its suspended state
      this.label |= Integer.MIN_VALUE;
      return this.delegate.execute(null, this);
   }
}
