/*
 * Base of a fluent comparison chain. Each compare method here computes one comparison and passes
 * its sign to ActiveChain.of, and getResult here yields 0. ACTIVE, LESS and GREATER are shared
 * instances, the last two built with -1 and 1.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonChain {
   public static final ActiveChain ACTIVE = new ActiveChain();
   public static final FixedChain LESS = new FixedChain(-1);
   public static final FixedChain GREATER = new FixedChain(1);

   public ComparisonChain compare(int left, int right) {
      return ActiveChain.of(Integer.compare(left, right));
   }

   public ComparisonChain compare(Object left, Object right, Comparator comparator) {
      return ActiveChain.of(comparator.compare(left, right));
   }

   public ComparisonChain compareBoolean(boolean left, boolean right) {
      return ActiveChain.of(Boolean.compare(left, right));
   }

   /**
    * The arguments are swapped, so true orders before false.
    */
   public ComparisonChain compareBooleanDesc(boolean left, boolean right) {
      return ActiveChain.of(Boolean.compare(right, left));
   }

   public int getResult() {
      return 0;
   }
}
