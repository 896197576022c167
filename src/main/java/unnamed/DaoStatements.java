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

    // Binds the two range bounds twice each: once for the empty-bound test, once for the compare.
    private void bindRange(SQLiteStatement statement) {
        statement.bindText(1, (String) this.first);
        statement.bindText(2, (String) this.first);
        statement.bindText(3, (String) this.second);
        statement.bindText(4, (String) this.second);
    }

    @Override
    public final Object invoke(Object input) {
        SQLiteConnection connection = (SQLiteConnection) input;
        switch (this.kind) {
            case 0: { // daily rows of a date range, oldest first
                SQLiteStatement statement = connection.prepare("SELECT PlayCount, NightPlayCount, TotalDurationMs, Date FROM DailyPlayStat WHERE (? = '' OR Date >= ?) AND (? = '' OR Date <= ?) ORDER BY Date ASC");
                try {
                    bindRange(statement);
                    ArrayList<DailyStatRow> rows = new ArrayList<>();
                    while (statement.step()) {
                        rows.add(new DailyStatRow((int) statement.getLong(0), (int) statement.getLong(1), statement.getLong(2), statement.getText(3)));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            case 1: { // plays and listened time per hour of the day over a date range
                SQLiteStatement statement = connection.prepare("SELECT Hour, COALESCE(SUM(TotalDurationMs), 0), COALESCE(SUM(PlayCount), 0) FROM HourlyPlayStat WHERE (? = '' OR Date >= ?) AND (? = '' OR Date <= ?) GROUP BY Hour ORDER BY Hour ASC");
                try {
                    bindRange(statement);
                    ArrayList<HourlyStat> rows = new ArrayList<>();
                    while (statement.step()) {
                        rows.add(new HourlyStat((int) statement.getLong(0), statement.getLong(1), (int) statement.getLong(2)));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            case 2: { // distinct songs played in a date range
                SQLiteStatement statement = connection.prepare("SELECT COUNT(DISTINCT SongId) FROM DailySongStat WHERE (? = '' OR Date >= ?) AND (? = '' OR Date <= ?)");
                try {
                    bindRange(statement);
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 3: { // remove one song from a playlist
                SQLiteStatement statement = connection.prepare("DELETE FROM PlaylistSongs WHERE PlaylistId = ? AND SongId = ?");
                try {
                    statement.bindLong(1, (Integer) this.first);
                    statement.bindLong(2, (Integer) this.second);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 4: { // remove every song of a playlist
                SQLiteStatement statement = connection.prepare("DELETE FROM PlaylistSongs WHERE PlaylistId = ?");
                try {
                    statement.bindLong(1, (Integer) this.first);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 5: { // delete a playlist row
                SQLiteStatement statement = connection.prepare("DELETE FROM Playlists WHERE Id = ?");
                try {
                    statement.bindLong(1, (Integer) this.first);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 6: { // number of stored chat messages
                SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM ChatMessageRecord");
                try {
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 7: { // keep only the newest N chat messages
                SQLiteStatement statement = connection.prepare("DELETE FROM ChatMessageRecord WHERE Id NOT IN (SELECT Id FROM ChatMessageRecord ORDER BY Id DESC LIMIT ?)");
                try {
                    statement.bindLong(1, (Integer) this.first);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 8: { // the N chat messages right before an id, oldest first
                SQLiteStatement statement = connection.prepare("SELECT * FROM (SELECT * FROM ChatMessageRecord WHERE Id < ? ORDER BY Id DESC LIMIT ?) ORDER BY Id ASC");
                try {
                    statement.bindLong(1, (Integer) this.first);
                    statement.bindLong(2, (Integer) this.second);
                    List<ChatMessageEntity> messages = new ArrayList<>();
                    while (statement.step()) {
                        // Columns follow the table: Id, Role, Content, Timestamp.
                        messages.add(new ChatMessageEntity((int) statement.getLong(0), statement.getLong(3), statement.getText(1), statement.getText(2)));
                    }
                    return messages;
                } finally {
                    statement.close();
                }
            }
            case 9: { // one playlist by id, or null
                SQLiteStatement statement = connection.prepare("SELECT Id, Name, CreatedAt, UpdatedAt, SongCount, IsSystem, SortOrder FROM Playlists WHERE Id = ?");
                try {
                    statement.bindLong(1, (Integer) this.first);
                    if (statement.step()) {
                        return new PlaylistEntity((int) statement.getLong(0), statement.getText(1), statement.getLong(2), statement.getLong(3), (int) statement.getLong(4), statement.getLong(5) != 0L, (int) statement.getLong(6));
                    }
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 10: { // songs of a playlist in position order
                SQLiteStatement statement = connection.prepare("SELECT s.Id AS id, s.Title AS title, COALESCE(a.Name, '') AS artist, COALESCE(al.Title, al.Name, '') AS album, s.Duration AS durationSeconds, s.FilePath AS filePath, s.CoverArtPath AS coverArtPath, s.MediaStoreId AS mediaStoreId, s.Source AS source, s.Protocol AS protocol, IFNULL(s.DateAdded, 0) AS dateAdded FROM PlaylistSongs ps JOIN Songs s ON s.Id = ps.SongId LEFT JOIN Artists a ON a.Id = s.ArtistId LEFT JOIN Albums al ON al.Id = s.AlbumId WHERE ps.PlaylistId = ? ORDER BY ps.Position ASC, ps.Id ASC");
                try {
                    statement.bindLong(1, (Integer) this.first);
                    ArrayList<SongEntity2> rows = new ArrayList<>();
                    while (statement.step()) {
                        rows.add(new SongEntity2((int) statement.getLong(0), statement.getText(1), statement.getText(2), statement.getText(3), (int) statement.getLong(4), statement.getText(5), statement.isNull(6) ? null : statement.getText(6), statement.getLong(7), (int) statement.getLong(8), (int) statement.getLong(9), statement.getLong(10)));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            default: { // add songs to a playlist after its last position; songs already in it are skipped
                int playlistId = (Integer) this.first;
                SQLiteStatement next = connection.prepare("SELECT COALESCE(MAX(Position) + 1, 0) FROM PlaylistSongs WHERE PlaylistId = ?");
                int position;
                try {
                    next.bindLong(1, playlistId);
                    position = next.step() ? (int) next.getLong(0) : 0;
                } finally {
                    next.close();
                }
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
