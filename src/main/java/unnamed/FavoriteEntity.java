/*
 * Immutable value that pairs a song id with the time it was added, with equality and hashing based
 * on both fields.
 */
package unnamed;

public final class FavoriteEntity {
    public final int songId;
    public final long addedAt;

    public FavoriteEntity(int songId, long addedAt) {
        this.songId = songId;
        this.addedAt = addedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FavoriteEntity)) return false;
        FavoriteEntity other = (FavoriteEntity) obj;
        return this.songId == other.songId && this.addedAt == other.addedAt;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier so that equal pairs hash equally. For example, songId 3 and
        // addedAt 10 give 10 + 3 × 31 = 103.
        return Long.hashCode(this.addedAt) + (Integer.hashCode(this.songId) * 31);
    }

    @Override
    public final String toString() {
        return "FavoriteEntity(songId=" + this.songId + ", addedAt=" + this.addedAt + ")";
    }
}
