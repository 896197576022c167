/*
 * A stateless marker: every instance equals every other, all share one hash code, and each prints
 * as "Immediately".
 */
package unnamed;

public final class ImmediateTrigger {
   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (other instanceof ImmediateTrigger) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(0);
   }

   @Override
   public final String toString() {
      return "Immediately";
   }
}
