/*
 * Immutable pairing of a string value with an expiry timestamp, compared by value. equals and
 * hashCode both use the two fields, and toString labels them url and expireAt.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ExpiringUrl {
    public final String value;
    public final long expiryTimestamp;

    /**
     * The timestamp comes first in the parameter list, though value is the first field.
     */
    public ExpiringUrl(long expiryTimestamp, String value) {
        this.value = value;
        this.expiryTimestamp = expiryTimestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpiringUrl)) {
            return false;
        }
        ExpiringUrl entry = (ExpiringUrl) other;
        return Intrinsics.areEqual(this.value, entry.value) && this.expiryTimestamp == entry.expiryTimestamp;
    }

    @Override
    public int hashCode() {
        // Computed as value.hashCode() * 31 + Long.hashCode(expiryTimestamp), so entries that are
        // equal under equals also get equal hashes.
        return Long.hashCode(this.expiryTimestamp) + (this.value.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Entry(url=" + this.value + ", expireAt=" + this.expiryTimestamp + ")";
    }
}
