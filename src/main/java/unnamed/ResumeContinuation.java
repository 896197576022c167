/*
 * Holds the state of a suspended WebSearchClient.resume call: the resumed result and the step
 * label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
   public final WebSearchClient owner;
   public Object result;
   public int label;

   public ResumeContinuation(WebSearchClient owner, Continuation parent) {
      super(parent);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label tells resume that this is a resumption, not a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(null, this);
   }
}
