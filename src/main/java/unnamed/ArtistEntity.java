/*
 * Immutable value object describing an artist: a numeric id, a required name and five optional
 * text fields (cover, gender, birthday, region, description). Two objects are equal only when all
 * seven fields match. The hash and string forms are built from the same seven fields, so equal
 * artists hash alike.
 */
package unnamed;

public final class ArtistEntity {
   public final int id;
   public final String name;
   public final String cover;
   public final String gender;
   public final String birthday;
   public final String region;
   public final String description;

   /**
    * Name-only form: id becomes 0 and the five optional fields stay null.
    */
   public ArtistEntity(String name) {
      this(0, name, null, null, null, null, null);
   }

   public ArtistEntity(int id, String name, String cover, String gender, String birthday, String region, String description) {
      // Calling getClass on the name throws NullPointerException when it is null, so name is the
      // one field that must not be null.
      name.getClass();
      this.id = id;
      this.name = name;
      this.cover = cover;
      this.gender = gender;
      this.birthday = birthday;
      this.region = region;
      this.description = description;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ArtistEntity) {
            ArtistEntity entity = (ArtistEntity)other;
            // Fields that may be null are compared with areEqual, so two nulls count as equal; id
            // is compared as a plain int.
            if (this.id == entity.id && kotlin.jvm.internal.Intrinsics.areEqual(this.name, entity.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.cover, entity.cover) && kotlin.jvm.internal.Intrinsics.areEqual(this.gender, entity.gender) && kotlin.jvm.internal.Intrinsics.areEqual(this.birthday, entity.birthday) && kotlin.jvm.internal.Intrinsics.areEqual(this.region, entity.region) && kotlin.jvm.internal.Intrinsics.areEqual(this.description, entity.description)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Hashes the same seven fields that equals compares, so objects that are equal get equal
      // hash codes.
      return java.util.Objects.hash(this.id, this.name, this.cover, this.gender, this.birthday, this.region, this.description);
   }

   @Override
   public final String toString() {
      return "ArtistEntity(id=" + this.id + ", name=" + this.name + ", cover=" + this.cover + ", gender=" + this.gender + ", birthday=" + this.birthday + ", region=" + this.region + ", description=" + this.description + ")";
   }
}
