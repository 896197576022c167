/*
 * Function reference to an int min(int, int) on Logger, shared through MIN_FUNCTION. invoke
 * unboxes both Numbers with intValue and returns the smaller one boxed; for example, 7 and 3 give
 * 3, and a Long is narrowed first.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IntMinFunction extends FunctionReferenceImpl implements Function2 {
   public static final IntMinFunction MIN_FUNCTION = new IntMinFunction(2, Logger.class, "min", "min(II)I", 1);

   public IntMinFunction(final int arity, final Class owner, final String name, final String signature, final int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      return Math.min(((Number)p0).intValue(), ((Number)p1).intValue());
   }
}
