package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one library statement that the query lambdas above do not cover, chosen by kind, on the
 * connection passed to invoke. first and second are the bound values of that kind. The stats range
 * kinds 0 to 2 take two dates (yyyy-MM-dd); an empty bound leaves that end of the range open.
 */
public final class DaoStatements implements Function1 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public DaoStatements(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Binds the range bounds twice each (empty-bound test, compare), else the kind's ids (kind 6: none).
    private void bind(SQLiteStatement statement) {
        if (this.kind <= 2) {
            statement.bindText(1, (String) this.first);
            statement.bindText(2, (String) this.first);
            statement.bindText(3, (String) this.second);
            statement.bindText(4, (String) this.second);
        } else if (this.kind != 6) {
            statement.bindLong(1, (Integer) this.first);
            if (this.second instanceof Integer) {
                statement.bindLong(2, (Integer) this.second);
            }
        }
    }

    // Binds and runs a statement that returns nothing, then closes it.
    private Object execute(SQLiteStatement statement) {
        try {
            bind(statement);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    // Binds and runs a statement whose one value is an int (0 without a row), then closes it.
    private int number(SQLiteStatement statement) {
        try {
            bind(statement);
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    // Binds and runs a query, each row read by row(), then closes it.
    private ArrayList<Object> rows(SQLiteStatement statement) {
        try {
            bind(statement);
            ArrayList<Object> rows = new ArrayList<>();
            while (statement.step()) {
                rows.add(row(statement));
            }
            return rows;
        } finally {
            statement.close();
        }
    }

    private Object row(SQLiteStatement statement) {
        switch (this.kind) {
            case 0:
                return new DailyStatRow((int) statement.getLong(0), (int) statement.getLong(1), statement.getLong(2), statement.getText(3));
            case 1:
                return new HourlyStat((int) statement.getLong(0), statement.getLong(1), (int) statement.getLong(2));
            case 8:
                // Columns follow the table: Id, Role, Content, Timestamp.
                return new ChatMessageEntity((int) statement.getLong(0), statement.getLong(3), statement.getText(1), statement.getText(2));
            case 9:
                return new PlaylistEntity((int) statement.getLong(0), statement.getText(1), statement.getLong(2), statement.getLong(3), (int) statement.getLong(4), statement.getLong(5) != 0L, (int) statement.getLong(6));
            default:
                return new SongEntity2((int) statement.getLong(0), statement.getText(1), statement.getText(2), statement.getText(3), (int) statement.getLong(4), statement.getText(5), statement.isNull(6) ? null : statement.getText(6), statement.getLong(7), (int) statement.getLong(8), (int) statement.getLong(9), statement.getLong(10));
        }
    }

    @Override
    public final Object invoke(Object input) {
        SQLiteConnection connection = (SQLiteConnection) input;
        switch (this.kind) {
            case 0: // daily rows of a date range, oldest first
                return rows(connection.prepare("SELECT PlayCount, NightPlayCount, TotalDurationMs, Date FROM DailyPlayStat WHERE (? = '' OR Date >= ?) AND (? = '' OR Date <= ?) ORDER BY Date ASC"));
            case 1: // plays and listened time per hour of the day over a date range
                return rows(connection.prepare("SELECT Hour, COALESCE(SUM(TotalDurationMs), 0), COALESCE(SUM(PlayCount), 0) FROM HourlyPlayStat WHERE (? = '' OR Date >= ?) AND (? = '' OR Date <= ?) GROUP BY Hour ORDER BY Hour ASC"));
            case 2: // distinct songs played in a date range
                return number(connection.prepare("SELECT COUNT(DISTINCT SongId) FROM DailySongStat WHERE (? = '' OR Date >= ?) AND (? = '' OR Date <= ?)"));
            case 3: // remove one song from a playlist
                return execute(connection.prepare("DELETE FROM PlaylistSongs WHERE PlaylistId = ? AND SongId = ?"));
            case 4: // remove every song of a playlist
                return execute(connection.prepare("DELETE FROM PlaylistSongs WHERE PlaylistId = ?"));
            case 5: // delete a playlist row
                return execute(connection.prepare("DELETE FROM Playlists WHERE Id = ?"));
            case 6: // number of stored chat messages
                return number(connection.prepare("SELECT COUNT(*) FROM ChatMessageRecord"));
            case 7: // keep only the newest N chat messages
                return execute(connection.prepare("DELETE FROM ChatMessageRecord WHERE Id NOT IN (SELECT Id FROM ChatMessageRecord ORDER BY Id DESC LIMIT ?)"));
            case 8: // the N chat messages right before an id, oldest first
                return rows(connection.prepare("SELECT * FROM (SELECT * FROM ChatMessageRecord WHERE Id < ? ORDER BY Id DESC LIMIT ?) ORDER BY Id ASC"));
            case 9: { // one playlist by id, or null
                ArrayList<Object> rows = rows(connection.prepare("SELECT Id, Name, CreatedAt, UpdatedAt, SongCount, IsSystem, SortOrder FROM Playlists WHERE Id = ?"));
                return rows.isEmpty() ? null : rows.get(0);
            }
            case 10: // songs of a playlist in position order
                return rows(connection.prepare("SELECT s.Id AS id, s.Title AS title, COALESCE(a.Name, '') AS artist, COALESCE(al.Title, al.Name, '') AS album, s.Duration AS durationSeconds, s.FilePath AS filePath, s.CoverArtPath AS coverArtPath, s.MediaStoreId AS mediaStoreId, s.Source AS source, s.Protocol AS protocol, IFNULL(s.DateAdded, 0) AS dateAdded FROM PlaylistSongs ps JOIN Songs s ON s.Id = ps.SongId LEFT JOIN Artists a ON a.Id = s.ArtistId LEFT JOIN Albums al ON al.Id = s.AlbumId WHERE ps.PlaylistId = ? ORDER BY ps.Position ASC, ps.Id ASC"));
            default: { // add songs to a playlist after its last position; songs already in it are skipped
                int playlistId = (Integer) this.first;
                int position = number(connection.prepare("SELECT COALESCE(MAX(Position) + 1, 0) FROM PlaylistSongs WHERE PlaylistId = ?"));
                SQLiteStatement statement = connection.prepare("INSERT OR IGNORE INTO PlaylistSongs(PlaylistId, SongId, Position) VALUES (?, ?, ?)");
                try {
                    for (Object songId : (List) this.second) {
                        statement.bindLong(1, playlistId);
                        statement.bindLong(2, (Integer) songId);
                        statement.bindLong(3, position++);
                        statement.step();
                        statement.reset();
                    }
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
