/*
 * Path segment for a move relative to the current point, which stores dx and dy and compares by
 * value.
 */
package unnamed;

public final class RelativeMoveTo extends PathSegment {
   public final float dx;
   public final float dy;

   public RelativeMoveTo(float dx, float dy) {
      super(3);
      this.dx = dx;
      this.dy = dy;
   }

   @Override
   public final String toString() {
      return "RelativeMoveTo(dx=" + this.dx + ", dy=" + this.dy + ')';
   }

   @Override
   public final int hashCode() {
      // Combines both floats with the usual multiplier of 31, and it matches equals.
      return Float.hashCode(this.dx) * 31 + Float.hashCode(this.dy);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeMoveTo)) {
         return false;
      } else {
         RelativeMoveTo move = (RelativeMoveTo)other;
         // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
         // which is consistent with Float.hashCode.
         if (Float.compare(this.dx, move.dx) != 0) {
            return false;
         } else {
            return Float.compare(this.dy, move.dy) == 0;
         }
      }
   }
}
