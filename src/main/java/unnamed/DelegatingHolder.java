/*
 * Wraps a PlaybackSession as a DelegateContract by holding it in a final field.
 */
package unnamed;

public final class DelegatingHolder implements DelegateContract {
   public final PlaybackSession delegate;

   public DelegatingHolder(PlaybackSession delegate) {
      super();
      this.delegate = delegate;
   }
}
