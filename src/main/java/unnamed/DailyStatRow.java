/*
 * Holds one day's statistics, namely play count, night play count and total milliseconds keyed by
 * a date string, as a value object whose equality and hash cover all four fields.
 */
package unnamed;

public final class DailyStatRow {
    public final String date;
    public final int plays;
    public final long ms;
    public final int nightPlays;

    /**
     * Arguments come in a different order from the fields; a null date throws immediately through
     * getClass.
     */
    public DailyStatRow(int plays, int nightPlays, long ms, String date) {
        date.getClass();
        this.date = date;
        this.plays = plays;
        this.ms = ms;
        this.nightPlays = nightPlays;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyStatRow)) {
            return false;
        }
        DailyStatRow dailyStatRow = (DailyStatRow) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.date, dailyStatRow.date) || this.plays != dailyStatRow.plays || this.ms != dailyStatRow.ms || this.nightPlays != dailyStatRow.nightPlays) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash mixes date, plays and ms through the mixer helpers, then adds the hash of
        // nightPlays.
        return Integer.hashCode(this.nightPlays) + BoolHashMixer.combine(IntHashMixer.combine(this.plays, this.date.hashCode() * 31, 31), this.ms, 31);
    }

    @Override
    public String toString() {
        return "DailyStatRow(date=" + this.date + ", plays=" + this.plays + ", ms=" + this.ms + ", nightPlays=" + this.nightPlays + ")";
    }
}
