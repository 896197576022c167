/*
 * A slot whose constructor null-checks the cache but keeps no reference to it.
 */
package unnamed;

public final class EmptyPlaceholder extends BaseSlot {
   public EmptyPlaceholder(KeyedCache cache) {
      super();
      cache.getClass();
   }
}
