/*
 * Immutable playlist record with id, required name, creation and update times, song count, system
 * flag and sort order. Equality, hashing and the string form all cover the same seven fields.
 */
package unnamed;

public final class PlaylistEntity {
   public final int id;
   public final String name;
   public final long createdAt;
   public final long updatedAt;
   public final int songCount;
   public final boolean isSystem;
   public final int sortOrder;

   public PlaylistEntity(int id, String name, long createdAt, long updatedAt, int songCount, boolean isSystem, int sortOrder) {
      // getClass throws NullPointerException for a null name, so the name is required.
      name.getClass();
      this.id = id;
      this.name = name;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.songCount = songCount;
      this.isSystem = isSystem;
      this.sortOrder = sortOrder;
   }

   // The song count falls back to 0 when bit 0x10 of the mask is set
   public PlaylistEntity(int songCount, int mask, long createdAt, long updatedAt, String name) {
      // For example, songCount 5 with mask 0x10 gives 0 and with mask 0 gives 5; id, isSystem and
      // sortOrder are always 0, false and 0 in this form.
      this(0, name, createdAt, updatedAt, (mask & 0x10) != 0 ? 0 : songCount, false, 0);
   }

   @Override
   public final String toString() {
      // Fields appear in declaration order, for example "PlaylistEntity(id=3, name=Mix,
      // createdAt=..., sortOrder=0)".
      return DataClassUtils.finishToString(DataClassHelpers.beginToString(this.id, "PlaylistEntity(id=", ", name=", this.name, ", createdAt=").append(this.createdAt).append(", updatedAt=").append(this.updatedAt).append(", songCount=").append(this.songCount).append(", isSystem=").append(this.isSystem).append(", sortOrder="), this.sortOrder, ")");
   }

   @Override
   public final boolean equals(Object other) {
      // Identity returns true at once; otherwise the fields are compared in declaration order and
      // the first mismatch returns false, with the name compared through areEqual.
      if (this != other) {
         if (!(other instanceof PlaylistEntity)) {
            return false;
         }

         PlaylistEntity entity = (PlaylistEntity)other;
         if (this.id != entity.id) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, entity.name)) {
            return false;
         }

         if (this.createdAt != entity.createdAt) {
            return false;
         }

         if (this.updatedAt != entity.updatedAt) {
            return false;
         }

         if (this.songCount != entity.songCount) {
            return false;
         }

         if (this.isSystem != entity.isSystem) {
            return false;
         }

         if (this.sortOrder != entity.sortOrder) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Folds each field in declaration order, passing 31 to every helper, and adds the sortOrder
      // hash last, so it covers exactly the fields that equals compares.
      return Integer.hashCode(this.sortOrder) + DataClassUtils.hashBoolean(DataClassHelpers.hashInt(this.songCount, DataClassUtils.hashLong(DataClassUtils.hashLong(DataClassUtils.hashString(Integer.hashCode(this.id) * 31, 31, this.name), this.createdAt, 31), this.updatedAt, 31), 31), 31, this.isSystem);
   }
}
