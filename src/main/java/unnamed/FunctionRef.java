/*
 * A bound function reference with no arguments: invoke ignores kind and calls manifestTexts on the
 * receiver, cast to PluginDirectory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Bound function references without arguments; kind 25 is PluginDirectory::manifestTexts. */
public final class FunctionRef extends FunctionReferenceImpl implements Function0 {
   public final byte kind;

   /**
    * The first six arguments go to FunctionReferenceImpl, which keeps the receiver that invoke
    * reads.
    */
   public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         default:
            return ((PluginDirectory) this.receiver).manifestTexts();
      }
   }
}
