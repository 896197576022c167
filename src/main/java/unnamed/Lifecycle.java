/*
 * A Node whose lifecycle flags default to active, not paused and not closed; implementers supply
 * bind.
 */
package unnamed;

public interface Lifecycle extends Node {
   default boolean isPaused() {
      return false;
   }

   default boolean isClosed() {
      return false;
   }

   default boolean isActive() {
      return true;
   }

   void bind(LifecycleBinding binding);
}
