/*
 * A database callback that adds one listening session to the per-date totals in DailyPlayStat. The
 * first call for a date inserts a row, and later calls add their play count, duration and night
 * plays to that row.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DailyPlayStatUpsert implements Function1 {
    public final String date;
    public final boolean counted;
    public final long durationMs;
    public final int nightPlayCount;

    /**
     * Any non-zero flag counts as one play, so a single call adds at most one to PlayCount.
     */
    public DailyPlayStatUpsert(int flag, int nightPlays, long duration, String date) {
        this.date = date;
        this.counted = flag != 0;
        this.durationMs = duration;
        this.nightPlayCount = nightPlays;
    }

    @Override
    public final Object invoke(Object db) {
        try {
            SQLiteConnection connection = (SQLiteConnection) db;
            // ON CONFLICT(Date) upsert needs a unique constraint or key on Date; the excluded
            // values are this call's bound parameters.
            SQLiteStatement statement = connection.prepare("INSERT INTO DailyPlayStat(Date, PlayCount, TotalDurationMs, NightPlayCount) VALUES (?, ?, ?, ?) ON CONFLICT(Date) DO UPDATE SET PlayCount = PlayCount + excluded.PlayCount, TotalDurationMs = TotalDurationMs + excluded.TotalDurationMs, NightPlayCount = NightPlayCount + excluded.NightPlayCount");
            try {
                statement.bindText(1, date);
                statement.bindLong(2, counted ? 1 : 0);
                statement.bindLong(3, durationMs);
                statement.bindLong(4, nightPlayCount);
                statement.step();
            } finally {
                // Closing in finally releases the statement even when a bind or step throws.
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked generic cast lets checked exceptions from the connection be rethrown unchanged
     * without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
