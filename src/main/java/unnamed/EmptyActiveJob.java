/*
 * A list-head state that always reports itself as active and never as cancelled; asInternal
 * returns the same instance, and toString uses the list head's version.
 */
package unnamed;

public final class EmptyActiveJob extends LinkedListHead implements IncompleteState {
   @Override
   public final EmptyActiveJob asInternal() {
      return this;
   }

   @Override
   public final boolean isActive() {
      return true;
   }

   @Override
   public final boolean isCancelled() {
      return false;
   }

   @Override
   public final String toString() {
      return super.toString();
   }
}
