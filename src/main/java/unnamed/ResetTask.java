/*
 * Runnable that clears a shared flag and then passes the stored visible and focused values to an
 * owner. Kind 0 treats the target as a StateRef and calls setPendingVisibility; any other kind
 * treats it as a StateHolder and calls updateVisibility.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResetTask implements Runnable {
   public final byte kind;
   public final Object target;
   public final AtomicBoolean flag;
   public final boolean visible;
   public final boolean focused;

   public ResetTask(Object target, AtomicBoolean flag, boolean visible, boolean focused, byte kind) {
      this.kind = kind;
      this.target = target;
      this.flag = flag;
      this.visible = visible;
      this.focused = focused;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            StateRef ref = (StateRef)this.target;
            this.flag.set(false);
            ref.owner.setPendingVisibility(this.visible, this.focused);
            return;
         }
         default: {
            // A target of the wrong type for its kind fails the cast before the flag is cleared.
            StateHolder holder = (StateHolder)this.target;
            this.flag.set(false);
            holder.owner.updateVisibility(this.visible, this.focused);
            return;
         }
      }
   }
}
