/*
 * Maps a small numeric selector to one hard-coded SQL statement over the song, artist, album,
 * favorite, play-history, play-session, cache and play-statistics tables, runs it on the
 * connection passed to invoke, and returns the outcome as an untyped Object. The kind byte is
 * fixed at construction, so an instance always performs the same statement, and invoke keeps no
 * other state between calls. The statistic kinds pair up: delete kinds 4, 6 and 8 empty a stat
 * table, and compute kinds 10, 3 and 5 fill that table from PlaySession with plain inserts. The
 * compute kinds never clear anything, so running the matching delete first keeps old rows from
 * sitting beside new ones. Count kind 7 reads the daily table that kind 5 fills.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

/**
 * Runs one fixed library database statement on the given connection,
 * selected by {@code kind}, and returns its rows, a count or {@link NoResult#INSTANCE}.
 */
public final class SongQueryTask implements Function1 {

    /**
     * Selects the statement that invoke runs. Each value from 0 through 28 names one case, and
     * every other byte value, negatives included, falls to the cached-songs query in the default
     * branch.
     */
    public final byte kind;

    /**
     * Accepts any byte with no range check, so an unknown value only shows up at invoke time, as
     * the default query.
     */
    public SongQueryTask(byte kind) {
        this.kind = kind;
    }

    /**
     * conn must be a SQLiteConnection or the cast throws ClassCastException. The result type
     * depends on kind: NoResult.INSTANCE for writes, an ArrayList for row queries and an Integer
     * for counts, so callers must cast to match. Each statement is closed in a finally block, so a
     * failing step still releases it, and the exception still reaches the caller.
     */
    @Override
    public final Object invoke(Object conn) {
        // No null check comes before the cast, so a null conn passes it and then fails with
        // NullPointerException on the first prepare.
        SQLiteConnection db = (SQLiteConnection) conn;
        switch (kind) {
            case 0: // delete all songs
                SQLiteStatement st0 = db.prepare("DELETE FROM Songs");
                // A DELETE yields no rows, so a single step runs it to completion and its boolean
                // result can be ignored.
                try { st0.step(); } finally { st0.close(); }
                return Unit.INSTANCE;

            case 1: // delete all song-artist links
                SQLiteStatement st1 = db.prepare("DELETE FROM SongArtists");
                try { st1.step(); } finally { st1.close(); }
                return Unit.INSTANCE;

            case 2: // top 5 artists by play count: name, plays
                SQLiteStatement st2 = db.prepare(SQL_GET_TOP_ARTISTS_LIMIT);
                try {
                    // Parameter indexes are 1-based, so index 1 fills the single LIMIT placeholder
                    // of the top-artists query.
                    st2.bindLong(1, 5L);
                    ArrayList<ArtistPlays> rows = new ArrayList<>();
                    while (st2.step()) {
                        // Column 1 is the summed plays and column 0 the name, so the reads are
                        // swapped from SELECT order to fit the ArtistPlays constructor; the cast
                        // narrows the sum to int.
                        rows.add(new ArtistPlays((int) st2.getLong(1), st2.getText(0)));
                    }
                    return rows;
                } finally { st2.close(); }

            case 3: // rebuild per-day, per-song stats from play sessions
                SQLiteStatement stDss = db.prepare(SQL_COMPUTE_DAILY_SONG_STATS);
                // The statement is a single INSERT ... SELECT, so one step inserts every
                // day-and-song group at once.
                try { stDss.step(); } finally { stDss.close(); }
                return Unit.INSTANCE;

            case 4: // delete all hourly stats
                SQLiteStatement st4 = db.prepare("DELETE FROM HourlyPlayStat");
                try { st4.step(); } finally { st4.close(); }
                return Unit.INSTANCE;

            case 5: // rebuild daily stats; plays from 21:00 to before 05:00 count as night plays
                SQLiteStatement st5 = db.prepare(SQL_COMPUTE_DAILY_STATS);
                try {
                    // The two bound values fill the ? placeholders of the night test in order: 21
                    // is compared with >= and 5 with <. Hours 23 and 3 therefore count as night
                    // plays, while hours 5 and 20 do not.
                    st5.bindLong(1, 21L);
                    st5.bindLong(2, 5L);
                    st5.step();
                } finally { st5.close(); }
                return Unit.INSTANCE;

            case 6: // delete all daily song stats
                SQLiteStatement st6 = db.prepare("DELETE FROM DailySongStat");
                try { st6.step(); } finally { st6.close(); }
                return Unit.INSTANCE;

            case 7: // total play count, 0 when there is no row
                SQLiteStatement st7 = db.prepare(SQL_GET_TOTAL_PLAY_COUNT);
                // An aggregate with no GROUP BY always returns exactly one row, so the 0 branch is
                // only a guard. The total comes from DailyPlayStat, so it reflects the last run of
                // kind 5, not PlaySession as it stands now.
                try { return st7.step() ? (int) st7.getLong(0) : 0; }
                finally { st7.close(); }

            case 8: // delete all daily stats
                SQLiteStatement st8 = db.prepare("DELETE FROM DailyPlayStat");
                try { st8.step(); } finally { st8.close(); }
                return Unit.INSTANCE;

            case 9: // play session count, 0 when there is no row
                SQLiteStatement st9 = db.prepare(SQL_GET_PLAY_SESSION_COUNT);
                // Unlike kind 7, this count is read live from PlaySession, and COUNT(*) always
                // returns one row.
                try { return st9.step() ? (int) st9.getLong(0) : 0; }
                finally { st9.close(); }

            case 10: // rebuild hourly stats
                SQLiteStatement st10 = db.prepare(SQL_COMPUTE_HOURLY_STATS);
                // Like kinds 3 and 5, this is one INSERT ... SELECT, finished by a single step.
                try { st10.step(); } finally { st10.close(); }
                return Unit.INSTANCE;

            case 11: // favorite songs, most recently favorited first; cover path may be null
                SQLiteStatement st11 = db.prepare(SQL_GET_RECENTLY_ADDED_FILTERED);
                try {
                    ArrayList<SongEntity2> rows = new ArrayList<>();
                    // Columns are read by position 0 to 10 in the SELECT's alias order (id, title,
                    // artist, album, durationSeconds, filePath, coverArtPath, mediaStoreId,
                    // source, protocol, dateAdded), so reordering the SELECT list silently shifts
                    // fields. Only coverArtPath gets a null check, because IFNULL already defaults
                    // artist, album and dateAdded in SQL.
                    while (st11.step()) rows.add(new SongEntity2(
                            (int) st11.getLong(0), st11.getText(1), st11.getText(2), st11.getText(3),
                            (int) st11.getLong(4), st11.getText(5),
                            st11.isNull(6) ? null : st11.getText(6), st11.getLong(7), (int) st11.getLong(8),
                            (int) st11.getLong(9), st11.getLong(10)));
                    return rows;
                } finally { st11.close(); }

            case 12: // 100 most recently played songs
                SQLiteStatement st12 = db.prepare(SQL_GET_RECENT_PLAYS_SONGS);
                try {
                    // The limit applies inside the subquery, so at most 100 distinct songs come
                    // back. History for a song no longer in Songs is dropped by the inner join,
                    // which can leave fewer than 100.
                    st12.bindLong(1, 100L);
                    ArrayList<SongEntity2> rows = new ArrayList<>();
                    while (st12.step()) rows.add(new SongEntity2(
                            (int) st12.getLong(0), st12.getText(1), st12.getText(2), st12.getText(3),
                            (int) st12.getLong(4), st12.getText(5),
                            st12.isNull(6) ? null : st12.getText(6), st12.getLong(7), (int) st12.getLong(8),
                            (int) st12.getLong(9), st12.getLong(10)));
                    return rows;
                } finally { st12.close(); }

            case 13: // 20 most recently added local songs
                SQLiteStatement st13 = db.prepare(SQL_GET_RECENTLY_ADDED);
                try {
                    // Caps the result at 20 songs after sorting by DateAdded, newest first, with
                    // ties broken by Id.
                    st13.bindLong(1, 20L);
                    ArrayList<SongEntity2> rows = new ArrayList<>();
                    while (st13.step()) rows.add(new SongEntity2(
                            (int) st13.getLong(0), st13.getText(1), st13.getText(2), st13.getText(3),
                            (int) st13.getLong(4), st13.getText(5),
                            st13.isNull(6) ? null : st13.getText(6), st13.getLong(7), (int) st13.getLong(8),
                            (int) st13.getLong(9), st13.getLong(10)));
                    return rows;
                } finally { st13.close(); }

            case 14: // albums with song count; cover and sample path may be null
                SQLiteStatement st14 = db.prepare(SQL_GET_ALBUMS);
                try {
                    ArrayList<TrackIdentity> rows = new ArrayList<>();
                    // TrackIdentity receives id, title, artist, coverArtPath, songCount and
                    // sampleFilePath in SELECT order. Both paths are null-checked because a
                    // missing cover or an album with no songs yields SQL NULL.
                    while (st14.step()) rows.add(new TrackIdentity(
                            (int) st14.getLong(0), st14.getText(1), st14.getText(2),
                            st14.isNull(3) ? null : st14.getText(3),
                            (int) st14.getLong(4), st14.isNull(5) ? null : st14.getText(5)));
                    return rows;
                } finally { st14.close(); }

            case 15: // local songs by title
                SQLiteStatement st15 = db.prepare(SQL_GET_SONGS_BY_FOLDER);
                try {
                    ArrayList<SongEntity2> rows = new ArrayList<>();
                    // Uses the same positional mapping as kind 11. This query differs from kind 26
                    // only in the album fallback: when Title is NULL it yields '' instead of
                    // trying the album's Name.
                    while (st15.step()) rows.add(new SongEntity2(
                            (int) st15.getLong(0), st15.getText(1), st15.getText(2), st15.getText(3),
                            (int) st15.getLong(4), st15.getText(5),
                            st15.isNull(6) ? null : st15.getText(6), st15.getLong(7), (int) st15.getLong(8),
                            (int) st15.getLong(9), st15.getLong(10)));
                    return rows;
                } finally { st15.close(); }

            case 16: // artists with sample file and song count; cover and sample path may be null
                SQLiteStatement st16 = db.prepare(SQL_GET_ARTISTS);
                try {
                    ArrayList<ArtistRow> rows = new ArrayList<>();
                    // ArtistRow takes songCount from column 4 as its second argument, ahead of
                    // name, cover and sample path, so the reads jump out of column order.
                    while (st16.step()) rows.add(new ArtistRow(
                            (int) st16.getLong(0), (int) st16.getLong(4), st16.getText(1),
                            st16.isNull(2) ? null : st16.getText(2),
                            st16.isNull(3) ? null : st16.getText(3)));
                    return rows;
                } finally { st16.close(); }

            case 17: // all songs by title
                SQLiteStatement st17 = db.prepare(SQL_GET_ALL_SONGS_SYNC);
                try {
                    ArrayList<SongEntity2> rows = new ArrayList<>();
                    while (st17.step()) rows.add(new SongEntity2(
                            (int) st17.getLong(0), st17.getText(1), st17.getText(2), st17.getText(3),
                            (int) st17.getLong(4), st17.getText(5),
                            st17.isNull(6) ? null : st17.getText(6), st17.getLong(7), (int) st17.getLong(8),
                            (int) st17.getLong(9), st17.getLong(10)));
                    return rows;
                } finally { st17.close(); }

            case 18: // ids of cached songs
                SQLiteStatement st18 = db.prepare(SQL_GET_CACHED_SONG_IDS);
                try {
                    // Each CachedSongs row adds one entry, so a song with several cache rows
                    // appears several times, and an empty table gives an empty list.
                    ArrayList<Integer> ids = new ArrayList<>();
                    while (st18.step()) ids.add((int) st18.getLong(0));
                    return ids;
                } finally { st18.close(); }

            case 19: // keep only the newest 2000 play sessions
                SQLiteStatement st19 = db.prepare(SQL_TRIM_PLAY_SESSION_HISTORY);
                try {
                    // With 2500 sessions, the subquery keeps the newest 2000 by PlayedAt, then Id,
                    // and the DELETE removes the other 500. With 2000 or fewer, nothing is
                    // removed.
                    st19.bindLong(1, 2000L);
                    st19.step();
                } finally { st19.close(); }
                return Unit.INSTANCE;

            case 20: // keep only the newest 200 play history rows
                SQLiteStatement st20 = db.prepare(SQL_TRIM_PLAY_HISTORY);
                try {
                    // Applies the same trim to PlayHistory with a bound of 200, which also shrinks
                    // the data that kinds 2, 12 and 24 read.
                    st20.bindLong(1, 200L);
                    st20.step();
                } finally { st20.close(); }
                return Unit.INSTANCE;

            case 21: // non-local songs by artist, album, track and title
                SQLiteStatement st21 = db.prepare(SQL_GET_ALL_LOCAL_SONGS_SYNC);
                try {
                    ArrayList<SongEntity2> rows = new ArrayList<>();
                    // Sorting uses the artist and album aliases after COALESCE and no NOCASE
                    // collation, so it is case-sensitive, and songs without an artist, shown as
                    // '', sort first.
                    while (st21.step()) rows.add(new SongEntity2(
                            (int) st21.getLong(0), st21.getText(1), st21.getText(2), st21.getText(3),
                            (int) st21.getLong(4), st21.getText(5),
                            st21.isNull(6) ? null : st21.getText(6), st21.getLong(7), (int) st21.getLong(8),
                            (int) st21.getLong(9), st21.getLong(10)));
                    return rows;
                } finally { st21.close(); }

            case 22: // song count, 0 when there is no row
                SQLiteStatement st22 = db.prepare(SQL_GET_SONG_COUNT);
                try { return st22.step() ? (int) st22.getLong(0) : 0; }
                finally { st22.close(); }

            case 23: // albums with song count; cover and sample path may be null
                // The SQL text is identical to kind 14's, so the two kinds return the same rows.
                SQLiteStatement st23 = db.prepare(SQL_GET_ALBUMS_YEAR);
                try {
                    ArrayList<TrackIdentity> rows = new ArrayList<>();
                    while (st23.step()) rows.add(new TrackIdentity(
                            (int) st23.getLong(0), st23.getText(1), st23.getText(2),
                            st23.isNull(3) ? null : st23.getText(3),
                            (int) st23.getLong(4), st23.isNull(5) ? null : st23.getText(5)));
                    return rows;
                } finally { st23.close(); }

            case 24: // 20 most played songs
                SQLiteStatement st24 = db.prepare(SQL_GET_TOP_PLAYED_LIMIT);
                try {
                    // Songs are grouped by Id and ranked by summed PlayCount, with ties going to
                    // the most recent play. Songs without any PlayHistory row are excluded by the
                    // inner join.
                    st24.bindLong(1, 20L);
                    ArrayList<SongEntity2> rows = new ArrayList<>();
                    while (st24.step()) rows.add(new SongEntity2(
                            (int) st24.getLong(0), st24.getText(1), st24.getText(2), st24.getText(3),
                            (int) st24.getLong(4), st24.getText(5),
                            st24.isNull(6) ? null : st24.getText(6), st24.getLong(7), (int) st24.getLong(8),
                            (int) st24.getLong(9), st24.getLong(10)));
                    return rows;
                } finally { st24.close(); }

            case 25: // artists with sample file and song count; cover and sample path may be null
                // The SQL text is identical to kind 16's, so the two kinds return the same rows.
                SQLiteStatement st25 = db.prepare(SQL_GET_ARTISTS_YEAR);
                try {
                    ArrayList<ArtistRow> rows = new ArrayList<>();
                    while (st25.step()) rows.add(new ArtistRow(
                            (int) st25.getLong(0), (int) st25.getLong(4), st25.getText(1),
                            st25.isNull(2) ? null : st25.getText(2),
                            st25.isNull(3) ? null : st25.getText(3)));
                    return rows;
                } finally { st25.close(); }

            case 26: // local songs by title
                // Unlike kind 15, the album falls back from Title to the album's Name before ''.
                SQLiteStatement st26 = db.prepare(SQL_GET_ALL_LOCAL_SONGS);
                try {
                    ArrayList<SongEntity2> rows = new ArrayList<>();
                    while (st26.step()) rows.add(new SongEntity2(
                            (int) st26.getLong(0), st26.getText(1), st26.getText(2), st26.getText(3),
                            (int) st26.getLong(4), st26.getText(5),
                            st26.isNull(6) ? null : st26.getText(6), st26.getLong(7), (int) st26.getLong(8),
                            (int) st26.getLong(9), st26.getLong(10)));
                    return rows;
                } finally { st26.close(); }

            case 27: // delete all cached songs
                SQLiteStatement st27 = db.prepare("DELETE FROM CachedSongs");
                try { st27.step(); } finally { st27.close(); }
                return Unit.INSTANCE;

            case 28: // id, remote id and date added of non-local songs
                SQLiteStatement st28 = db.prepare(SQL_GET_ALL_REMOTE_SONG_REFS);
                try {
                    // RemoteSongRef receives id, then dateAdded from column 2, then remoteId from
                    // column 1. The WHERE clause guarantees RemoteId is non-null, but DateAdded
                    // has no SQL default.
                    ArrayList<RemoteSongRef> rows = new ArrayList<>();
                    while (st28.step()) rows.add(new RemoteSongRef((int) st28.getLong(0), st28.getLong(2), st28.getText(1)));
                    return rows;
                } finally { st28.close(); }

            default: // cached songs, newest first; columns looked up by name
                // Reached for every kind outside 0 to 28.
                SQLiteStatement st29 = db.prepare(SQL_GET_ALL_CACHED_SONGS);
                try {
                    // SELECT * leaves column order to the table definition, so indexes are looked
                    // up by name once before the loop. A renamed or missing column throws before
                    // any row is read.
                    int i0 = SQLiteStatementUtil.getColumnIndexOrThrow(st29, "Id");
                    int i1 = SQLiteStatementUtil.getColumnIndexOrThrow(st29, "SongId");
                    int i2 = SQLiteStatementUtil.getColumnIndexOrThrow(st29, "LocalPath");
                    int i3 = SQLiteStatementUtil.getColumnIndexOrThrow(st29, "CachedAt");
                    int i4 = SQLiteStatementUtil.getColumnIndexOrThrow(st29, "FileSize");
                    // CachedSongEntity takes Id, SongId, CachedAt, FileSize and LocalPath, so
                    // LocalPath is read last even though its index was looked up third.
                    ArrayList<CachedSongEntity> rows = new ArrayList<>();
                    while (st29.step()) rows.add(new CachedSongEntity(
                            (int) st29.getLong(i0), (int) st29.getLong(i1), st29.getLong(i3), st29.getLong(i4), st29.getText(i2)));
                    return rows;
                } finally { st29.close(); }
        }
    }

    private static final String SQL_GET_ALL_CACHED_SONGS =
            "SELECT * FROM CachedSongs ORDER BY CachedAt DESC";
    /**
     * The inner query resolves each play to an artist: the SongArtists link when its ArtistId is
     * non-null and non-zero, otherwise the song's own ArtistId. It then sums PlayCount per artist
     * and song. DISTINCT keeps duplicate link rows from doubling counts, but a song linked to
     * artists 3 and 4 with 10 plays still adds 10 to each. The outer query sums per trimmed name,
     * so blank names and ids missing from Artists merge into one '' row.
     */
    private static final String SQL_GET_TOP_ARTISTS_LIMIT =
            "\n    SELECT CASE WHEN a.Name IS NULL OR TRIM(a.Name) = '' THEN '' ELSE TRIM(a.Name) END AS name,\n           SUM(t.plays) AS plays\n    FROM (\n        SELECT CASE WHEN sa.ArtistId IS NULL OR sa.ArtistId = 0 THEN s.ArtistId ELSE sa.ArtistId END AS artistId,\n               h.SongId AS songId,\n               SUM(h.PlayCount) AS plays\n        FROM PlayHistory h\n        JOIN Songs s ON s.Id = h.SongId\n        LEFT JOIN (SELECT DISTINCT SongId, ArtistId FROM SongArtists) sa ON sa.SongId = s.Id\n        GROUP BY 1, 2\n    ) t\n    LEFT JOIN Artists a ON a.Id = t.artistId\n    GROUP BY 1\n    ORDER BY plays DESC, name ASC\n    LIMIT ?\n";
    /**
     * Groups sessions by the local calendar day of the PlayedAt Unix seconds and by SongId, and
     * builds DateSong as the day, '|', then SongId, so song 42 gets the day string followed by
     * |42. MAX(DurationMs, 0) clamps a negative duration to 0. The scalar MAX yields NULL for a
     * NULL duration, and COALESCE turns an all-NULL sum into 0.
     */
    private static final String SQL_COMPUTE_DAILY_SONG_STATS =
            "\n    INSERT INTO DailySongStat(DateSong, Date, SongId, PlayCount, TotalDurationMs)\n    SELECT date(PlayedAt, 'unixepoch', 'localtime') || '|' || SongId AS ds,\n           date(PlayedAt, 'unixepoch', 'localtime'),\n           SongId,\n           COUNT(*),\n           COALESCE(SUM(MAX(DurationMs, 0)), 0)\n    FROM PlaySession\n    GROUP BY date(PlayedAt, 'unixepoch', 'localtime'), SongId\n";
    /**
     * Produces one row per local day with the session count, the clamped duration sum and the
     * night count. Both the day and the hour use local time, so results shift if the device's time
     * zone changes between rebuilds.
     */
    private static final String SQL_COMPUTE_DAILY_STATS =
            "\n    INSERT INTO DailyPlayStat(Date, PlayCount, TotalDurationMs, NightPlayCount)\n    SELECT date(PlayedAt, 'unixepoch', 'localtime') AS d,\n           COUNT(*),\n           COALESCE(SUM(MAX(DurationMs, 0)), 0),\n           COALESCE(SUM(CASE WHEN CAST(strftime('%H', PlayedAt, 'unixepoch', 'localtime') AS INTEGER) >= ?\n                              OR CAST(strftime('%H', PlayedAt, 'unixepoch', 'localtime') AS INTEGER) < ?\n                             THEN 1 ELSE 0 END), 0)\n    FROM PlaySession\n    GROUP BY d\n";
    private static final String SQL_GET_TOTAL_PLAY_COUNT =
            "SELECT COALESCE(SUM(PlayCount), 0) FROM DailyPlayStat";
    private static final String SQL_GET_PLAY_SESSION_COUNT =
            "SELECT COUNT(*) FROM PlaySession";
    /**
     * DateHour groups by local day plus a two-digit hour. The INTEGER cast turns an hour string
     * like 07 into 7, so Hour ranges from 0 to 23.
     */
    private static final String SQL_COMPUTE_HOURLY_STATS =
            "\n    INSERT INTO HourlyPlayStat(DateHour, Date, Hour, PlayCount, TotalDurationMs)\n    SELECT strftime('%Y-%m-%d %H', PlayedAt, 'unixepoch', 'localtime') AS dh,\n           date(PlayedAt, 'unixepoch', 'localtime'),\n           CAST(strftime('%H', PlayedAt, 'unixepoch', 'localtime') AS INTEGER),\n           COUNT(*),\n           COALESCE(SUM(MAX(DurationMs, 0)), 0)\n    FROM PlaySession\n    GROUP BY dh\n";
    /**
     * Rows come from Favorites and are ordered by the favorite's AddedAt, not by song DateAdded. A
     * favorite whose song is gone from Songs is dropped by the inner join.
     */
    private static final String SQL_GET_RECENTLY_ADDED_FILTERED =
            "\n        SELECT s.Id AS id, s.Title AS title, IFNULL(a.Name, '') AS artist,\n               IFNULL(al.Title, '') AS album, s.Duration AS durationSeconds,\n               s.FilePath AS filePath, s.CoverArtPath AS coverArtPath, s.MediaStoreId AS mediaStoreId,\n               s.Source AS source, s.Protocol AS protocol, IFNULL(s.DateAdded, 0) AS dateAdded\n        FROM Favorites f JOIN Songs s ON s.Id = f.SongId\n        LEFT JOIN Artists a ON a.Id = s.ArtistId\n        LEFT JOIN Albums al ON al.Id = s.AlbumId\n        ORDER BY f.AddedAt DESC\n        ";
    private static final String SQL_GET_RECENT_PLAYS_SONGS =
            "\n    SELECT s.Id AS id, s.Title AS title, COALESCE(a.Name, '') AS artist,\n           COALESCE(al.Title, al.Name, '') AS album, s.Duration AS durationSeconds,\n           s.FilePath AS filePath, s.CoverArtPath AS coverArtPath, s.MediaStoreId AS mediaStoreId,\n           s.Source AS source, s.Protocol AS protocol, IFNULL(s.DateAdded, 0) AS dateAdded\n    FROM (\n        SELECT SongId, MAX(PlayedAt) AS lastPlayed FROM PlayHistory\n        GROUP BY SongId ORDER BY lastPlayed DESC LIMIT ?\n    ) h\n    JOIN Songs s ON s.Id = h.SongId\n    LEFT JOIN Artists a ON a.Id = s.ArtistId\n    LEFT JOIN Albums al ON al.Id = s.AlbumId\n    ORDER BY h.lastPlayed DESC\n";
    private static final String SQL_GET_RECENTLY_ADDED =
            "\n    SELECT s.Id AS id, s.Title AS title, COALESCE(a.Name, '') AS artist,\n           COALESCE(al.Title, al.Name, '') AS album, s.Duration AS durationSeconds,\n           s.FilePath AS filePath, s.CoverArtPath AS coverArtPath, s.MediaStoreId AS mediaStoreId,\n           s.Source AS source, s.Protocol AS protocol, IFNULL(s.DateAdded, 0) AS dateAdded\n    FROM Songs s\n    LEFT JOIN Artists a ON a.Id = s.ArtistId\n    LEFT JOIN Albums al ON al.Id = s.AlbumId\n    WHERE s.Source = 0\n    ORDER BY s.DateAdded DESC, s.Id DESC\n    LIMIT ?\n";
    /**
     * songCount is counted live from Songs for each album. The sample path prefers songs with a
     * positive track number, lowest first, then songs without one, with ties broken by Id; for
     * tracks 0, 2 and 1, track 1 is picked.
     */
    private static final String SQL_GET_ALBUMS =
            "\n    SELECT al.Id AS id, al.Title AS title, IFNULL(a.Name, '') AS artist,\n           al.CoverArtPath AS coverArtPath,\n           -- 歌曲数现算：Albums.SongCount 这一列扫描器从来没写过（一直是 0），\n           -- 之前专辑列表每行都显示「0 首」。Artists 那条已经是现算的（见 SQL_ARTISTS），这里对齐。\n           (SELECT COUNT(*) FROM Songs s WHERE s.AlbumId = al.Id) AS songCount,\n           (SELECT s.FilePath FROM Songs s WHERE s.AlbumId = al.Id\n             ORDER BY CASE WHEN s.TrackNumber > 0 THEN 0 ELSE 1 END, s.TrackNumber ASC, s.Id ASC\n             LIMIT 1) AS sampleFilePath\n    FROM Albums al LEFT JOIN Artists a ON a.Id = al.ArtistId\n    ORDER BY al.Title COLLATE NOCASE ASC\n";
    private static final String SQL_GET_SONGS_BY_FOLDER =
            "\n        SELECT s.Id AS id, s.Title AS title, IFNULL(a.Name, '') AS artist,\n               IFNULL(al.Title, '') AS album, s.Duration AS durationSeconds,\n               s.FilePath AS filePath, s.CoverArtPath AS coverArtPath, s.MediaStoreId AS mediaStoreId,\n               s.Source AS source, s.Protocol AS protocol, IFNULL(s.DateAdded, 0) AS dateAdded\n        FROM Songs s\n        LEFT JOIN Artists a ON a.Id = s.ArtistId\n        LEFT JOIN Albums al ON al.Id = s.AlbumId\n        WHERE s.Source = 0\n        ORDER BY s.Title COLLATE NOCASE ASC\n        ";
    /**
     * The sample path favors songs that have cover art, because (CoverArtPath IS NULL) is 0 for
     * them and sorts first; among those, the lowest Id wins. Artist names sort case-insensitively.
     */
    private static final String SQL_GET_ARTISTS =
            "\n    SELECT a.Id AS id, a.Name AS name, a.Cover AS cover,\n           (SELECT s.FilePath FROM Songs s WHERE s.ArtistId = a.Id\n            ORDER BY (s.CoverArtPath IS NULL), s.Id LIMIT 1) AS sampleFilePath,\n           (SELECT COUNT(*) FROM Songs s WHERE s.ArtistId = a.Id) AS songCount\n    FROM Artists a ORDER BY a.Name COLLATE NOCASE ASC\n";
    private static final String SQL_GET_ALL_SONGS_SYNC =
            "\n        SELECT s.Id AS id, s.Title AS title, IFNULL(a.Name, '') AS artist,\n               IFNULL(al.Title, '') AS album, s.Duration AS durationSeconds,\n               s.FilePath AS filePath, s.CoverArtPath AS coverArtPath, s.MediaStoreId AS mediaStoreId,\n               s.Source AS source, s.Protocol AS protocol, IFNULL(s.DateAdded, 0) AS dateAdded\n        FROM Songs s\n        LEFT JOIN Artists a ON a.Id = s.ArtistId\n        LEFT JOIN Albums al ON al.Id = s.AlbumId\n        ORDER BY s.Title COLLATE NOCASE ASC\n        ";
    private static final String SQL_GET_CACHED_SONG_IDS =
            "SELECT SongId FROM CachedSongs";
    /**
     * Ordering by Id after PlayedAt makes the kept set deterministic when several sessions share
     * one timestamp.
     */
    private static final String SQL_TRIM_PLAY_SESSION_HISTORY =
            "\n    DELETE FROM PlaySession WHERE Id NOT IN (\n        SELECT Id FROM PlaySession ORDER BY PlayedAt DESC, Id DESC LIMIT ?\n    )\n";
    private static final String SQL_TRIM_PLAY_HISTORY =
            "\n    DELETE FROM PlayHistory WHERE Id NOT IN (\n        SELECT Id FROM PlayHistory ORDER BY PlayedAt DESC, Id DESC LIMIT ?\n    )\n";
    private static final String SQL_GET_ALL_LOCAL_SONGS_SYNC =
            "\n        SELECT s.Id AS id, s.Title AS title, COALESCE(a.Name, '') AS artist,\n               COALESCE(al.Title, al.Name, '') AS album, s.Duration AS durationSeconds,\n               s.FilePath AS filePath, s.CoverArtPath AS coverArtPath, s.MediaStoreId AS mediaStoreId,\n               s.Source AS source, s.Protocol AS protocol, IFNULL(s.DateAdded, 0) AS dateAdded\n        FROM Songs s\n        LEFT JOIN Artists a ON a.Id = s.ArtistId\n        LEFT JOIN Albums al ON al.Id = s.AlbumId\n        WHERE s.Source <> 0\n        ORDER BY artist, album, s.TrackNumber, s.Title\n        ";
    private static final String SQL_GET_SONG_COUNT =
            "SELECT COUNT(*) FROM Songs";
    private static final String SQL_GET_ALBUMS_YEAR =
            "\n    SELECT al.Id AS id, al.Title AS title, IFNULL(a.Name, '') AS artist,\n           al.CoverArtPath AS coverArtPath,\n           -- 歌曲数现算：Albums.SongCount 这一列扫描器从来没写过（一直是 0），\n           -- 之前专辑列表每行都显示「0 首」。Artists 那条已经是现算的（见 SQL_ARTISTS），这里对齐。\n           (SELECT COUNT(*) FROM Songs s WHERE s.AlbumId = al.Id) AS songCount,\n           (SELECT s.FilePath FROM Songs s WHERE s.AlbumId = al.Id\n             ORDER BY CASE WHEN s.TrackNumber > 0 THEN 0 ELSE 1 END, s.TrackNumber ASC, s.Id ASC\n             LIMIT 1) AS sampleFilePath\n    FROM Albums al LEFT JOIN Artists a ON a.Id = al.ArtistId\n    ORDER BY al.Title COLLATE NOCASE ASC\n";
    private static final String SQL_GET_TOP_PLAYED_LIMIT =
            "\n    SELECT s.Id AS id, s.Title AS title, COALESCE(a.Name, '') AS artist,\n           COALESCE(al.Title, al.Name, '') AS album, s.Duration AS durationSeconds,\n           s.FilePath AS filePath, s.CoverArtPath AS coverArtPath, s.MediaStoreId AS mediaStoreId,\n           s.Source AS source, s.Protocol AS protocol, IFNULL(s.DateAdded, 0) AS dateAdded\n    FROM Songs s\n    JOIN PlayHistory h ON h.SongId = s.Id\n    LEFT JOIN Artists a ON a.Id = s.ArtistId\n    LEFT JOIN Albums al ON al.Id = s.AlbumId\n    GROUP BY s.Id\n    ORDER BY SUM(h.PlayCount) DESC, MAX(h.PlayedAt) DESC\n    LIMIT ?\n";
    private static final String SQL_GET_ARTISTS_YEAR =
            "\n    SELECT a.Id AS id, a.Name AS name, a.Cover AS cover,\n           (SELECT s.FilePath FROM Songs s WHERE s.ArtistId = a.Id\n            ORDER BY (s.CoverArtPath IS NULL), s.Id LIMIT 1) AS sampleFilePath,\n           (SELECT COUNT(*) FROM Songs s WHERE s.ArtistId = a.Id) AS songCount\n    FROM Artists a ORDER BY a.Name COLLATE NOCASE ASC\n";
    private static final String SQL_GET_ALL_LOCAL_SONGS =
            "\n        SELECT s.Id AS id, s.Title AS title, COALESCE(a.Name, '') AS artist,\n               COALESCE(al.Title, al.Name, '') AS album, s.Duration AS durationSeconds,\n               s.FilePath AS filePath, s.CoverArtPath AS coverArtPath, s.MediaStoreId AS mediaStoreId,\n               s.Source AS source, s.Protocol AS protocol, IFNULL(s.DateAdded, 0) AS dateAdded\n        FROM Songs s\n        LEFT JOIN Artists a ON a.Id = s.ArtistId\n        LEFT JOIN Albums al ON al.Id = s.AlbumId\n        WHERE s.Source = 0\n        ORDER BY s.Title COLLATE NOCASE ASC\n        ";
    /**
     * Keeps only non-local rows that carry a RemoteId. The aliases come in id, remoteId, dateAdded
     * order, which case 28 reads by position.
     */
    private static final String SQL_GET_ALL_REMOTE_SONG_REFS =
            "SELECT Id AS id, RemoteId AS remoteId, DateAdded AS dateAdded FROM Songs WHERE Source <> 0 AND RemoteId IS NOT NULL";
}
