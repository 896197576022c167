package unnamed;

public final class IntMinFunction extends BaseLambda implements vd1 {
   /**
    * Shared instance bound to min(II)I. Both arguments are narrowed with intValue before
    * comparing, so longs or doubles are cut down to int first.
    */
   public static final IntMinFunction MIN_FUNCTION = new IntMinFunction(2, Logger.class, "min", "min(II)I", 1);

   public IntMinFunction(final int arity, final Class owner, final String name, final String signature, final int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object h(final Object p0, final Object p1) {
      return Math.min(((Number)p0).intValue(), ((Number)p1).intValue());
   }
}
