package unnamed;

public final class ArtistEntity {
   public final String name;

   public ArtistEntity(String name) {
      // getClass rejects a null name.
      name.getClass();
      this.name = name;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ArtistEntity) {
            ArtistEntity entity = (ArtistEntity)other;
            // Equality rests on name alone.
            if (ObjectChecks.areEqual(this.name, entity.name)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Only name varies the hash, matching equals; the other inputs are constants.
      return DataClassUtils.hashString(Integer.hashCode(0) * 31, 28629151, this.name);
   }

   @Override
   public final String toString() {
      // Only name varies. Every other field shown is fixed text.
      return DataClassHelpers.joinThree("ArtistEntity(id=0, name=", this.name, ", cover=null, gender=null, birthday=null, region=null, description=null)");
   }
}
