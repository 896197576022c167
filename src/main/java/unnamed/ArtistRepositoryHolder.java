/*
 * Holder that keeps one DataRepository in a final field, with no other behaviour.
 */
package unnamed;

public final class ArtistRepositoryHolder implements Holder {
   public final DataRepository repository;

   public ArtistRepositoryHolder(DataRepository repository) {
      this.repository = repository;
   }
}
