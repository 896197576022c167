/*
 * An immutable pair of counts whose equals, hashCode and toString all use both fields, so two
 * reports with the same numbers compare equal.
 */
package unnamed;

/** A playlist import that is running: done of total entries handled so far. */
public final class ImportProgress {
    public final int done;
    public final int total;

    public ImportProgress(int done, int total) {
        this.done = done;
        this.total = total;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof ImportProgress)) {
            return false;
        }
        ImportProgress that = (ImportProgress) other;
        return this.done == that.done && this.total == that.total;
    }

    @Override
    public int hashCode() {
        // Example: done 3 and total 10 give 3*31+10 = 103. Order matters, so (10, 3) gives 313.
        return Integer.hashCode(this.done) * 31 + Integer.hashCode(this.total);
    }

    @Override
    public String toString() {
        return "ImportProgress(done=" + this.done + ", total=" + this.total + ")";
    }
}
