/*
 * Tracks a position and publishes, through windowState, bounds around the divisor-sized block that
 * holds it, widened by radius on both sides and clamped at zero.
 */
package unnamed;

public final class ProgressWindow implements wn4 {
   public final byte divisor;
   public final tb3 windowState;
   public final short radius;
   public int position;

   public final void setPosition(int position) {
      if (position != this.position) {
         this.position = position;
         byte divisor = this.divisor;
         // Rounds down to the block start. Position 37 with divisor 10 and radius 5 gives start 30
         // and bounds 25 and 45; position 3 gives 0 and 15.
         int start = position / divisor * divisor;
         short radius = this.radius;
         tr1 range = x22.y(Math.max(start - radius, 0), start + divisor + radius);
         this.windowState.setValue(range);
      }

   }

   @Override
   public final Object getValue() {
      return (tr1)this.windowState.getValue();
   }

   public ProgressWindow(int position, int divisor, int radius) {
      this.divisor = (byte)divisor;
      this.radius = (short)radius;
      int start = position / divisor * divisor;
      tr1 range = x22.y(Math.max(start - radius, 0), start + divisor + radius);
      h51 policy = h51.u;
      this.windowState = new tb3(range, policy);
      this.position = position;
   }
}
