/*
 * Immutable per-day tally of a date, a play count, a total duration in milliseconds and a count of
 * night plays. Equality compares all four fields. hashCode folds them in the same order with
 * multiplier 31 through IntHashMixer and BoolHashMixer, and toString prints them under the label
 * Day.
 */
package unnamed;

import java.time.LocalDate;

public final class DayStats {
   public final LocalDate date;
   public final int plays;
   public final long durationMs;
   public final int nightPlays;

   public DayStats(LocalDate date, int plays, long durationMs, int nightPlays) {
      this.date = date;
      this.plays = plays;
      this.durationMs = durationMs;
      this.nightPlays = nightPlays;
   }

   @Override
   public boolean equals(Object o) {
      return this == o || o instanceof DayStats
         && this.date.equals(((DayStats)o).date)
         && this.plays == ((DayStats)o).plays
         && this.durationMs == ((DayStats)o).durationMs
         && this.nightPlays == ((DayStats)o).nightPlays;
   }

   @Override
   public int hashCode() {
      int var1 = this.date.hashCode() * 31;
      int mixed = BoolHashMixer.mixLong(IntHashMixer.mix(this.plays, var1, 31), this.durationMs, 31);
      return Integer.hashCode(this.nightPlays) + mixed;
   }

   @Override
   public String toString() {
      return "Day(date=" + this.date + ", plays=" + this.plays + ", ms=" + this.durationMs + ", nightPlays=" + this.nightPlays + ")";
   }
}
