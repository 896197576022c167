/*
 * Immutable value holding one song's play-history entry, whose equality, hashing and text form all
 * cover all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** One row of play history. */
public final class HistoryRow {
    public final int songId;
    public final String songTitle;
    public final String songArtist;
    public final int playCount;
    public final long playedAt;

    /**
     * Argument order differs from field order: both counts come before the two strings, giving
     * (songId, playCount, playedAt, title, artist).
     */
    public HistoryRow(int songId, int playCount, long playedAt, String songTitle, String songArtist) {
        this.songId = songId;
        this.songTitle = songTitle;
        this.songArtist = songArtist;
        this.playCount = playCount;
        this.playedAt = playedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HistoryRow)) return false;

        HistoryRow other = (HistoryRow) obj;
        if (songId != other.songId) return false;

        // The comparison is null-safe, so two null titles or two null artists count as equal.
        if (!Intrinsics.areEqual(songTitle, other.songTitle)) return false;

        if (!Intrinsics.areEqual(songArtist, other.songArtist)) return false;

        if (playCount != other.playCount) return false;

        return playedAt == other.playedAt;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(songId);
        // Fields are folded in the same order as equals, with multiplier 31 and null mapped to 0,
        // so equal rows always hash alike.
        result = result * 31 + (songTitle != null ? songTitle.hashCode() : 0);
        result = result * 31 + (songArtist != null ? songArtist.hashCode() : 0);
        result = result * 31 + Integer.hashCode(playCount);
        result = result * 31 + Long.hashCode(playedAt);
        return result;
    }

    @Override
    public final String toString() {
        // Prints every field, with null strings shown as "null".
        return "HistoryRow(songId=" + songId + ", songTitle=" + songTitle + ", songArtist="
                + songArtist + ", playCount=" + playCount + ", playedAt=" + playedAt + ")";
    }
}
