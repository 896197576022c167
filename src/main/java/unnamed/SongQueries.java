/*
 * Runs one fixed database query, delete or small value computation against the object passed to
 * invoke, chosen by the kind byte, with argument as its single parameter. Database kinds prepare
 * SQL on the given SQLiteConnection and bind argument to every placeholder. They then step through
 * the rows, map columns into result objects, and close the statement in a finally block. Other
 * kinds pass argument to an IdResolver, repeat a RepeatTask a number of times, or build an
 * OffsetValue or IntBox. Both fields are final, so one instance can be invoked repeatedly with the
 * same kind and argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance runs one fixed operation, chosen by kind, against the target passed to invoke.
 * Kinds 0 to 28 have their own branches, and any other kind takes the default branch. Most kinds
 * expect a SQLiteConnection target and use argument as the bound id or limit.
 */
public final class SongQueries implements Function1 {
    /**
     * Selects the branch in invoke. The constructor at the bottom sets it from its byte parameter,
     * and the ServiceGraph constructor always sets 8.
     */
    public final byte kind;
    /**
     * The one input for every branch: a row id for lookups and deletes, a row cap for the LIMIT
     * queries, a starting value for kind 8, or the size in the default branch.
     */
    public final int argument;

    /**
     * Builds a kind 8 instance, so invoke treats its target as a RepeatTask and numbers the runs
     * from argument.
     */
    public SongQueries(ServiceGraph g, int argument) {
        this.kind = 8;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object target) {
        // Copied into a local once; the helpers for kinds 24 to 27 read the field instead, which
        // holds the same value because it is final.
        int argument = this.argument;
        RepeatTask task;
        TraceScope scope;
        SQLiteConnection db;
        String sql;
        int idx;
        long mediaStoreId;
        int source;
        int protocol;
        long dateAdded;
        
        // Each database branch prepares its statement before the try, so the finally only closes a
        // statement that exists; if prepare itself throws, the exception propagates with nothing
        // to close.
        switch (this.kind) {
            case 0:
                // Kinds 0, 1, 5 and 6 all forward argument to the same resolve call and return its
                // result as is; kind 7 differs only in calling resolveOther.
                return ((IdResolver) target).resolve(argument);

            case 1:
                return ((IdResolver) target).resolve(argument);

            case 2:
                db = (SQLiteConnection) target;
                // Collects the song ids of one playlist in whatever order SQLite steps them, since
                // there is no ORDER BY; an unknown playlist yields an empty list, not null.
                sql = "SELECT SongId FROM PlaylistSongs WHERE PlaylistId = ?";
                SQLiteStatement stmt = db.prepare(sql);

                try {
                    stmt.bindLong(1, argument);
                    List<Integer> result = new ArrayList<>();

                    while (stmt.step()) {
                        long songId = stmt.getLong(0);
                        // Ids are narrowed from long to int, so a stored value outside the int
                        // range would wrap.
                        result.add((int) songId);
                    }

                    return result;
                } finally {
                    // Closing in finally releases the statement when binding, stepping or mapping
                    // throws, and also when the return leaves the try.
                    stmt.close();
                }

            case 3:
                db = (SQLiteConnection) target;
                // The inner query keeps the newest argument rows by Id and the outer one sorts
                // them back to ascending. With ids 1 to 10 and argument 3, the result is 8, 9, 10
                // in that order. A negative LIMIT in SQLite means no cap, so every message is
                // returned.
                sql = "\n    SELECT * FROM (\n        SELECT * FROM ChatMessageRecord ORDER BY Id DESC LIMIT ?\n    ) ORDER BY Id ASC\n";
                SQLiteStatement stmt2 = db.prepare(sql);

                try {
                    stmt2.bindLong(1, argument);
                    // Columns are looked up by name because SELECT * gives no fixed positions;
                    // getColumnIndexOrThrow fails before any row is read if a column is absent.
                    idx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "Id");
                    int roleIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "Role");
                    int contentIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "Content");
                    int timeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "Timestamp");
                    List<ChatMessageEntity> messages = new ArrayList<>();

                    while (stmt2.step()) {
                        int id = (int) stmt2.getLong(idx);
                        String role = stmt2.getText(roleIdx);
                        String content = stmt2.getText(contentIdx);
                        long ts = stmt2.getLong(timeIdx);
                        // The constructor takes the timestamp second, ahead of role and content,
                        // which differs from the column order above.
                        messages.add(new ChatMessageEntity(id, ts, role, content));
                    }

                    return messages;
                } finally {
                    stmt2.close();
                }

            case 4:
                db = (SQLiteConnection) target;
                // Deletes the profile with this Id. A single step runs the statement, and an
                // unknown id deletes nothing and still returns Unit.
                sql = "DELETE FROM ConnectionProfiles WHERE Id = ?";
                SQLiteStatement stmt3 = db.prepare(sql);

                try {
                    stmt3.bindLong(1, argument);
                    stmt3.step();
                    // Unit.INSTANCE is returned because invoke must hand back an Object; the
                    // caller of a delete gets no row count.
                    return Unit.INSTANCE;
                } finally {
                    stmt3.close();
                }

            case 5:
                return ((IdResolver) target).resolve(argument);

            case 6:
                return ((IdResolver) target).resolve(argument);

            case 7:
                return ((IdResolver) target).resolveOther(argument);

            case 8:
                task = (RepeatTask) target;
                // The scope is opened first, and an observer is captured from it only when it is
                // non-null. Then finish receives the scope, its token and that observer, all
                // before any task run; a null scope passes a null observer.
                scope = ShortUtil.begin();
                Function1 observer = null;
                if (scope != null) {
                    observer = scope.capture();
                }

                ShortUtil.finish(scope, ShortUtil.tokenOf(scope), observer);
                int repeats = task.count;
                // A count of -1 means the default of two runs
                if (repeats == -1) {
                    repeats = 2;
                }

                // Each run gets a consecutive value starting at argument: with argument 10 and the
                // default count, run(10) then run(11). A count of 0, or any negative other than
                // -1, skips the loop and still returns Unit.
                for (int i = 0; i < repeats; i++) {
                    task.run(argument + i);
                }

                return Unit.INSTANCE;

            case 9:
                db = (SQLiteConnection) target;
                // Finds songs of one source whose cover path is NULL or empty, lowest Id first;
                // here argument is the Source value, not a song id.
                sql = "SELECT * FROM Songs WHERE Source = ? AND (CoverArtPath IS NULL OR CoverArtPath = '') ORDER BY Id";
                SQLiteStatement stmt4 = db.prepare(sql);

                try {
                    stmt4.bindLong(1, argument);
                    // Indexes are resolved once before stepping, so each row is read by position;
                    // SELECT * needs this because its column order comes from the table
                    // definition.
                    int idIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "Id");
                    int titleIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "Title");
                    int artistIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "ArtistId");
                    int albumIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "AlbumId");
                    int durationIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "Duration");
                    int pathIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "FilePath");
                    int sizeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "FileSize");
                    int bitrateIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "Bitrate");
                    int trackIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "TrackNumber");
                    int yearIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "Year");
                    int genreIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "Genre");
                    int addedIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "DateAdded");
                    int modifiedIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "DateModified");
                    int coverIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "CoverArtPath");
                    int lyricsIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "LyricsPath");
                    int sourceIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "Source");
                    int protocolIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "Protocol");
                    int remoteIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "RemoteId");
                    int mediaStoreIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "MediaStoreId");
                    int remoteCoverIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "RemoteCoverPath");
                    List<SongEntity> songs = new ArrayList<>();

                    while (stmt4.step()) {
                        int id = (int) stmt4.getLong(idIdx);
                        String soTitle = stmt4.getText(titleIdx);
                        int artistId = (int) stmt4.getLong(artistIdx);
                        int albumId = (int) stmt4.getLong(albumIdx);
                        int duration = (int) stmt4.getLong(durationIdx);
                        String path = stmt4.getText(pathIdx);
                        long fileSize = stmt4.getLong(sizeIdx);
                        int bitrate = (int) stmt4.getLong(bitrateIdx);
                        int track = (int) stmt4.getLong(trackIdx);
                        int year = (int) stmt4.getLong(yearIdx);
                        // Only Genre, CoverArtPath, LyricsPath, RemoteId and RemoteCoverPath are
                        // checked for NULL and mapped to Java null; every other column is read
                        // straight as a number or text.
                        String genre = stmt4.isNull(genreIdx) ? null : stmt4.getText(genreIdx);
                        long dateAddedVal = stmt4.getLong(addedIdx);
                        long dateModified = stmt4.getLong(modifiedIdx);
                        String cover = stmt4.isNull(coverIdx) ? null : stmt4.getText(coverIdx);
                        String lyrics = stmt4.isNull(lyricsIdx) ? null : stmt4.getText(lyricsIdx);
                        int songSource = (int) stmt4.getLong(sourceIdx);
                        int playProtocol = (int) stmt4.getLong(protocolIdx);
                        String remoteId = stmt4.isNull(remoteIdx) ? null : stmt4.getText(remoteIdx);
                        long mediaId = stmt4.getLong(mediaStoreIdx);
                        String remoteCover = stmt4.isNull(remoteCoverIdx) ? null : stmt4.getText(remoteCoverIdx);
                        // Arguments follow the Songs column order one for one. A new Songs column
                        // needs a matching index lookup, read and constructor argument here, in
                        // kind 10 and in findSongEntity.
                        SongEntity entity = new SongEntity(id, soTitle, artistId, albumId, duration, path, fileSize, bitrate, track, year, genre, dateAddedVal, dateModified, cover, lyrics, songSource, playProtocol, remoteId, mediaId, remoteCover);
                        songs.add(entity);
                    }

                    return songs;
                } finally {
                    stmt4.close();
                }

            case 10:
                db = (SQLiteConnection) target;
                // Same mapping as kind 9, but picks songs of one source whose Duration is zero or
                // less or whose ArtistId is 0, so a song with Duration 0 is returned even when its
                // artist is set.
                sql = "SELECT * FROM Songs WHERE Source = ? AND (Duration <= 0 OR ArtistId = 0) ORDER BY Id";
                SQLiteStatement stmt5 = db.prepare(sql);

                try {
                    stmt5.bindLong(1, argument);
                    int idIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "Id");
                    int titleIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "Title");
                    int artistIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "ArtistId");
                    int albumIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "AlbumId");
                    int durationIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "Duration");
                    int pathIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "FilePath");
                    int sizeIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "FileSize");
                    int bitrateIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "Bitrate");
                    int trackIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "TrackNumber");
                    int yearIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "Year");
                    int genreIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "Genre");
                    int addedIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "DateAdded");
                    int modifiedIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "DateModified");
                    int coverIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "CoverArtPath");
                    int lyricsIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "LyricsPath");
                    int sourceIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "Source");
                    int protocolIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "Protocol");
                    int remoteIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "RemoteId");
                    int mediaStoreIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "MediaStoreId");
                    int remoteCoverIdx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt5, "RemoteCoverPath");
                    List<SongEntity> songs2 = new ArrayList<>();

                    while (stmt5.step()) {
                        int id = (int) stmt5.getLong(idIdx2);
                        String soTitle = stmt5.getText(titleIdx2);
                        int artistId = (int) stmt5.getLong(artistIdx2);
                        int albumId = (int) stmt5.getLong(albumIdx2);
                        int duration = (int) stmt5.getLong(durationIdx2);
                        String path = stmt5.getText(pathIdx2);
                        long fileSize = stmt5.getLong(sizeIdx2);
                        int bitrate = (int) stmt5.getLong(bitrateIdx2);
                        int track = (int) stmt5.getLong(trackIdx2);
                        int year = (int) stmt5.getLong(yearIdx2);
                        String genre = stmt5.isNull(genreIdx2) ? null : stmt5.getText(genreIdx2);
                        long dateAddedVal = stmt5.getLong(addedIdx2);
                        long dateModified = stmt5.getLong(modifiedIdx2);
                        String cover = stmt5.isNull(coverIdx2) ? null : stmt5.getText(coverIdx2);
                        String lyrics = stmt5.isNull(lyricsIdx2) ? null : stmt5.getText(lyricsIdx2);
                        int songSource = (int) stmt5.getLong(sourceIdx2);
                        int playProtocol = (int) stmt5.getLong(protocolIdx2);
                        String remoteId = stmt5.isNull(remoteIdx2) ? null : stmt5.getText(remoteIdx2);
                        long mediaId = stmt5.getLong(mediaStoreIdx2);
                        String remoteCover = stmt5.isNull(remoteCoverIdx2) ? null : stmt5.getText(remoteCoverIdx2);
                        // Built exactly as in kind 9; the two branches must change together
                        // whenever the SongEntity constructor does.
                        SongEntity entity = new SongEntity(id, soTitle, artistId, albumId, duration, path, fileSize, bitrate, track, year, genre, dateAddedVal, dateModified, cover, lyrics, songSource, playProtocol, remoteId, mediaId, remoteCover);
                        songs2.add(entity);
                    }

                    return songs2;
                } finally {
                    stmt5.close();
                }

            case 11:
                db = (SQLiteConnection) target;
                // Returns one album's summary, or null when no album has this Id. The song count
                // is computed from Songs, the artist falls back to an empty string when the LEFT
                // JOIN finds none, and the year falls back to 0. The sample path takes numbered
                // tracks first, then the lowest TrackNumber, then the lowest Id: tracks numbered
                // 0, 2 and 1 give the file of track 1.
                sql = "\n    SELECT al.Id AS id, al.Title AS title, IFNULL(a.Name, '') AS artist,\n           al.CoverArtPath AS coverArtPath,\n           -- \u6b4c\u66f2\u6570\u73b0\u7b97\uff1aAlbums.SongCount \u8fd9\u4e00\u5217\u626b\u63cf\u5668\u4ece\u6765\u6ca1\u5199\u8fc7\uff08\u4e00\u76f4\u662f 0\uff09\uff0c\n           -- \u4e4b\u524d\u4e13\u8f91\u5217\u8868\u6bcf\u884c\u90fd\u663e\u793a\u300c0 \u9996\u300d\u3002Artists \u90a3\u6761\u5df2\u7ecf\u662f\u73b0\u7b97\u7684\uff08\u89c1 SQL_ARTISTS\uff09\uff0c\u8fd9\u91cc\u5bf9\u9f50\u3002\n           (SELECT COUNT(*) FROM Songs s WHERE s.AlbumId = al.Id) AS songCount,\n           IFNULL(al.Year, 0) AS year,\n           (SELECT s.FilePath FROM Songs s WHERE s.AlbumId = al.Id\n             ORDER BY CASE WHEN s.TrackNumber > 0 THEN 0 ELSE 1 END, s.TrackNumber ASC, s.Id ASC\n             LIMIT 1) AS sampleFilePath\n    FROM Albums al LEFT JOIN Artists a ON a.Id = al.ArtistId\n    WHERE al.Id = ?\n";
                SQLiteStatement stmt6 = db.prepare(sql);

                try {
                    stmt6.bindLong(1, argument);
                    if (stmt6.step()) {
                        // Columns are read by position, so these indexes must match the SELECT
                        // list order: id, title, artist, coverArtPath, songCount, year,
                        // sampleFilePath.
                        int id = (int) stmt6.getLong(0);
                        String soTitle = stmt6.getText(1);
                        String artistName = stmt6.getText(2);
                        String coverPath = stmt6.isNull(3) ? null : stmt6.getText(3);
                        int songCountVal = (int) stmt6.getLong(4);
                        int yearVal = (int) stmt6.getLong(5);
                        // Null when the album has no songs, because the sample subquery then
                        // yields no row.
                        String sample = stmt6.isNull(6) ? null : stmt6.getText(6);
                        AlbumSummary summary = new AlbumSummary(id, soTitle, artistName, coverPath, songCountVal, yearVal, sample);
                        return summary;
                    }

                    // A missing album is reported as null rather than as an empty summary.
                    return null;
                } finally {
                    stmt6.close();
                }

            case 12:
                db = (SQLiteConnection) target;
                // Lists songs credited to one artist, either through their own ArtistId or through
                // a SongArtists link, so argument fills both placeholders. Rows sort by Source
                // first and then by title ignoring case, so every song of the lowest source comes
                // before any song of the next.
                sql = "\n    SELECT DISTINCT s.Id AS id, s.Title AS title, COALESCE(a.Name, '') AS artist,\n           COALESCE(al.Title, '') AS album, s.Duration AS durationSeconds,\n           s.FilePath AS filePath, s.CoverArtPath AS coverArtPath, s.MediaStoreId AS mediaStoreId,\n           s.Source AS source, s.Protocol AS protocol, IFNULL(s.DateAdded, 0) AS dateAdded\n    FROM Songs s\n    LEFT JOIN Artists a ON a.Id = s.ArtistId\n    LEFT JOIN Albums al ON al.Id = s.AlbumId\n    WHERE s.ArtistId = ?\n       OR s.Id IN (SELECT sa.SongId FROM SongArtists sa WHERE sa.ArtistId = ?)\n    ORDER BY s.Source ASC, s.Title COLLATE NOCASE ASC\n";
                SQLiteStatement stmt7 = db.prepare(sql);

                try {
                    stmt7.bindLong(1, argument);
                    // The second placeholder is inside the SongArtists subquery; left unbound it
                    // would be NULL and match nothing, leaving only songs whose own ArtistId
                    // matches.
                    stmt7.bindLong(2, argument);
                    List<SongEntity2> items = new ArrayList<>();

                    while (stmt7.step()) {
                        int id = (int) stmt7.getLong(0);
                        String soTitle = stmt7.getText(1);
                        String artistName = stmt7.getText(2);
                        String albumTitle = stmt7.getText(3);
                        int duration = (int) stmt7.getLong(4);
                        String path = stmt7.getText(5);
                        String cover = stmt7.isNull(6) ? null : stmt7.getText(6);
                        // These locals are shared with kind 15 and reassigned for each row, so no
                        // value carries over between rows.
                        mediaStoreId = stmt7.getLong(7);
                        source = (int) stmt7.getLong(8);
                        protocol = (int) stmt7.getLong(9);
                        dateAdded = stmt7.getLong(10);
                        SongEntity2 item = new SongEntity2(id, soTitle, artistName, albumTitle, duration, path, cover, mediaStoreId, source, protocol, dateAdded);
                        items.add(item);
                    }

                    return items;
                } finally {
                    stmt7.close();
                }

            case 13:
                db = (SQLiteConnection) target;
                // Lists every album holding at least one song by this artist, counting both the
                // song's ArtistId and its SongArtists links, and ignores songs whose AlbumId is
                // NULL or 0. Each album appears once because the filter is an IN subquery, and
                // albums sort by title ignoring case. Count and sample path are computed as in
                // kind 11, but no year is selected.
                sql = "\n    SELECT al.Id AS id, al.Title AS title, IFNULL(a.Name, '') AS artist,\n           al.CoverArtPath AS coverArtPath,\n           -- \u6b4c\u66f2\u6570\u73b0\u7b97\uff1aAlbums.SongCount \u8fd9\u4e00\u5217\u626b\u63cf\u5668\u4ece\u6765\u6ca1\u5199\u8fc7\uff08\u4e00\u76f4\u662f 0\uff09\uff0c\n           -- \u4e4b\u524d\u4e13\u8f91\u5217\u8868\u6bcf\u884c\u90fd\u663e\u793a\u300c0 \u9996\u300d\u3002Artists \u90a3\u6761\u5df2\u7ecf\u662f\u73b0\u7b97\u7684\uff08\u89c1 SQL_ARTISTS\uff09\uff0c\u8fd9\u91cc\u5bf9\u9f50\u3002\n           (SELECT COUNT(*) FROM Songs s WHERE s.AlbumId = al.Id) AS songCount,\n           (SELECT s.FilePath FROM Songs s WHERE s.AlbumId = al.Id\n             ORDER BY CASE WHEN s.TrackNumber > 0 THEN 0 ELSE 1 END, s.TrackNumber ASC, s.Id ASC\n             LIMIT 1) AS sampleFilePath\n    FROM Albums al LEFT JOIN Artists a ON a.Id = al.ArtistId\n    WHERE al.Id IN (\n        SELECT s.AlbumId FROM Songs s\n        WHERE s.AlbumId IS NOT NULL AND s.AlbumId <> 0\n          AND (s.ArtistId = ?\n               OR s.Id IN (SELECT sa.SongId FROM SongArtists sa WHERE sa.ArtistId = ?))\n    )\n    ORDER BY al.Title COLLATE NOCASE ASC\n";
                SQLiteStatement stmt8 = db.prepare(sql);

                try {
                    stmt8.bindLong(1, argument);
                    stmt8.bindLong(2, argument);
                    List<TrackIdentity> items2 = new ArrayList<>();

                    while (stmt8.step()) {
                        int id = (int) stmt8.getLong(0);
                        String soTitle = stmt8.getText(1);
                        String artistName = stmt8.getText(2);
                        String coverPath = stmt8.isNull(3) ? null : stmt8.getText(3);
                        int songCountVal = (int) stmt8.getLong(4);
                        String sample = stmt8.isNull(5) ? null : stmt8.getText(5);
                        // Each album row becomes a TrackIdentity built from the six positional
                        // columns.
                        TrackIdentity item = new TrackIdentity(id, soTitle, artistName, coverPath, songCountVal, sample);
                        items2.add(item);
                    }

                    return items2;
                } finally {
                    stmt8.close();
                }

            case 14:
                db = (SQLiteConnection) target;
                // Removes every SongArtists link for the song, however many there are, and returns
                // Unit even when none existed.
                sql = "DELETE FROM SongArtists WHERE SongId = ?";
                SQLiteStatement stmt9 = db.prepare(sql);

                try {
                    stmt9.bindLong(1, argument);
                    stmt9.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt9.close();
                }

            case 15:
                db = (SQLiteConnection) target;
                // Lists the songs of one album. The inner JOIN on Albums drops every song when no
                // album row has that Id, so an unknown AlbumId gives an empty list. Numbered
                // tracks come first by number, then unnumbered ones by title ignoring case: tracks
                // 2, 0 and 1 come out as 1, 2, 0.
                sql = "\n    SELECT s.Id AS id, s.Title AS title, COALESCE(a.Name, '') AS artist,\n           COALESCE(al.Title, '') AS album, s.Duration AS durationSeconds,\n           s.FilePath AS filePath, s.CoverArtPath AS coverArtPath, s.MediaStoreId AS mediaStoreId,\n           s.Source AS source, s.Protocol AS protocol, IFNULL(s.DateAdded, 0) AS dateAdded\n    FROM Songs s\n    LEFT JOIN Artists a ON a.Id = s.ArtistId\n    JOIN Albums al ON al.Id = s.AlbumId\n    WHERE s.AlbumId = ?\n    ORDER BY CASE WHEN s.TrackNumber > 0 THEN 0 ELSE 1 END, s.TrackNumber ASC,\n             s.Title COLLATE NOCASE ASC\n";
                SQLiteStatement stmt10 = db.prepare(sql);

                try {
                    stmt10.bindLong(1, argument);
                    List<SongEntity2> items3 = new ArrayList<>();

                    while (stmt10.step()) {
                        int id = (int) stmt10.getLong(0);
                        String soTitle = stmt10.getText(1);
                        String artistName = stmt10.getText(2);
                        String albumTitle = stmt10.getText(3);
                        int duration = (int) stmt10.getLong(4);
                        String path = stmt10.getText(5);
                        String cover = stmt10.isNull(6) ? null : stmt10.getText(6);
                        mediaStoreId = stmt10.getLong(7);
                        source = (int) stmt10.getLong(8);
                        protocol = (int) stmt10.getLong(9);
                        dateAdded = stmt10.getLong(10);
                        SongEntity2 item = new SongEntity2(id, soTitle, artistName, albumTitle, duration, path, cover, mediaStoreId, source, protocol, dateAdded);
                        items3.add(item);
                    }

                    return items3;
                } finally {
                    stmt10.close();
                }

            case 16:
                db = (SQLiteConnection) target;
                // EXISTS yields exactly one row holding 0 or 1, so the false branch below only
                // covers a step that finds no row.
                sql = "SELECT EXISTS(SELECT 1 FROM Favorites WHERE SongId = ?)";
                SQLiteStatement stmt11 = db.prepare(sql);

                try {
                    stmt11.bindLong(1, argument);
                    if (stmt11.step()) {
                        long value = stmt11.getLong(0);
                        // The cast binds before the comparison, so the int form of the value is
                        // tested, and the result is autoboxed as a Boolean.
                        return (int) value != 0;
                    } else {
                        return false;
                    }
                } finally {
                    stmt11.close();
                }

            case 17:
                db = (SQLiteConnection) target;
                // Drops the cached rows for the song and returns Unit whether or not any row
                // matched.
                sql = "DELETE FROM CachedSongs WHERE SongId = ?";
                SQLiteStatement stmtCache = db.prepare(sql);

                try {
                    stmtCache.bindLong(1, argument);
                    stmtCache.step();
                    return Unit.INSTANCE;
                } finally {
                    stmtCache.close();
                }

            case 18:
                db = (SQLiteConnection) target;
                // Removes the song from Favorites; like the other deletes, a missing row is not an
                // error.
                sql = "DELETE FROM Favorites WHERE SongId = ?";
                SQLiteStatement stmt12 = db.prepare(sql);

                try {
                    stmt12.bindLong(1, argument);
                    stmt12.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt12.close();
                }

            case 19:
                db = (SQLiteConnection) target;
                // Fetches one play session by its own Id, not by song id, and returns null when
                // none matches.
                sql = "SELECT * FROM PlaySession WHERE Id = ?";
                SQLiteStatement stmt13 = db.prepare(sql);

                try {
                    stmt13.bindLong(1, argument);
                    int idIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt13, "Id");
                    int songIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt13, "SongId");
                    int playedIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt13, "PlayedAt");
                    int durationIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt13, "DurationMs");
                    if (stmt13.step()) {
                        int id = (int) stmt13.getLong(idIdx);
                        int songId = (int) stmt13.getLong(songIdx);
                        // The shared dateAdded local holds PlayedAt here; the entity takes it
                        // third, before the duration in milliseconds.
                        dateAdded = stmt13.getLong(playedIdx);
                        long durationMs = stmt13.getLong(durationIdx);
                        PlaySessionEntity row = new PlaySessionEntity(id, songId, dateAdded, durationMs);
                        return row;
                    }

                    return null;
                } finally {
                    stmt13.close();
                }

            case 20:
                db = (SQLiteConnection) target;
                // Returns the lyric text for the song, or null both when no Lyrics row exists and
                // when Content is NULL.
                sql = "SELECT Content FROM Lyrics WHERE SongId = ?";
                SQLiteStatement stmt14 = db.prepare(sql);

                try {
                    stmt14.bindLong(1, argument);
                    // step runs first, so isNull and getText only touch a row that exists.
                    return stmt14.step() && !stmt14.isNull(0) ? stmt14.getText(0) : null;
                } finally {
                    stmt14.close();
                }

            case 21:
                db = (SQLiteConnection) target;
                // Builds the full detail for one song, or null when no song has the Id. Artist and
                // album names fall back to empty strings, and ArtistId and AlbumId fall back to 0.
                // playCount sums PlayCount over all of the song's PlayHistory rows and is 0 when
                // there are none: rows with counts 3 and 4 give 7.
                sql = "\n    SELECT s.Id AS id, s.Title AS title, IFNULL(a.Name, '') AS artist,\n           IFNULL(al.Title, '') AS album, s.Genre AS genre, s.Year AS year,\n           s.TrackNumber AS trackNumber, s.Duration AS durationSeconds, s.Bitrate AS bitrate,\n           s.FileSize AS fileSize, s.FilePath AS filePath, s.CoverArtPath AS coverArtPath,\n           s.LyricsPath AS lyricsPath, s.Source AS source,\n           s.DateAdded AS dateAdded, s.DateModified AS dateModified,\n           IFNULL(s.ArtistId, 0) AS artistId, IFNULL(s.AlbumId, 0) AS albumId,\n           (SELECT COALESCE(SUM(h.PlayCount), 0) FROM PlayHistory h WHERE h.SongId = s.Id) AS playCount\n    FROM Songs s\n    LEFT JOIN Artists a ON a.Id = s.ArtistId\n    LEFT JOIN Albums al ON al.Id = s.AlbumId\n    WHERE s.Id = ?\n";
                SQLiteStatement stmt15 = db.prepare(sql);

                try {
                    stmt15.bindLong(1, argument);
                    if (stmt15.step()) {
                        int id = (int) stmt15.getLong(0);
                        String soTitle = stmt15.getText(1);
                        String artistName = stmt15.getText(2);
                        String albumTitle = stmt15.getText(3);
                        String genreVal = stmt15.isNull(4) ? null : stmt15.getText(4);
                        int yearVal = (int) stmt15.getLong(5);
                        int trackNumber = (int) stmt15.getLong(6);
                        int duration = (int) stmt15.getLong(7);
                        int bitrate = (int) stmt15.getLong(8);
                        long fileSize = stmt15.getLong(9);
                        String filePath = stmt15.getText(10);
                        String coverArtPath = stmt15.isNull(11) ? null : stmt15.getText(11);
                        String lyricsPath = stmt15.isNull(12) ? null : stmt15.getText(12);
                        int songSource = (int) stmt15.getLong(13);
                        dateAdded = stmt15.getLong(14);
                        long dateModified = stmt15.getLong(15);
                        int artistId = (int) stmt15.getLong(16);
                        int albumId = (int) stmt15.getLong(17);
                        int playCount = (int) stmt15.getLong(18);
                        // The constructor takes playCount before dateAdded and dateModified, while
                        // the SELECT lists it last, so positions 18, 14 and 15 are reordered here.
                        SongDetail detail = new SongDetail(id, soTitle, artistName, albumTitle, genreVal, yearVal, trackNumber, duration, bitrate, fileSize, filePath, coverArtPath, lyricsPath, songSource, playCount, dateAdded, dateModified, artistId, albumId);
                        return detail;
                    }

                    return null;
                } finally {
                    stmt15.close();
                }

            case 22:
                db = (SQLiteConnection) target;
                // Returns one PlayHistory row for the song, or null. There is no ORDER BY, so when
                // several rows exist, the row returned is whichever SQLite steps to first.
                sql = "SELECT * FROM PlayHistory WHERE SongId = ? LIMIT 1";
                SQLiteStatement stmt16 = db.prepare(sql);

                try {
                    stmt16.bindLong(1, argument);
                    int idIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt16, "Id");
                    int songIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt16, "SongId");
                    int playedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt16, "PlayedAt");
                    int countIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt16, "PlayCount");
                    if (stmt16.step()) {
                        int id = (int) stmt16.getLong(idIdx);
                        int songId = (int) stmt16.getLong(songIdx);
                        dateAdded = stmt16.getLong(playedAt);
                        int count = (int) stmt16.getLong(countIdx);
                        // The entity takes the count before the PlayedAt value, the reverse of the
                        // column order.
                        PlayHistoryEntity row = new PlayHistoryEntity(id, songId, count, dateAdded);
                        return row;
                    }

                    return null;
                } finally {
                    stmt16.close();
                }

            case 23:
                db = (SQLiteConnection) target;
                // Ranks songs by total plays, with argument as the row cap. The inner JOIN on
                // PlayHistory leaves out songs that were never played, and equal totals are
                // ordered by the latest PlayedAt: of two songs with 5 plays, the one played last
                // comes first.
                sql = "\n        SELECT s.Id AS id, s.Title AS title, COALESCE(a.Name, '') AS artist,\n               SUM(h.PlayCount) AS playCount\n        FROM Songs s\n        JOIN PlayHistory h ON h.SongId = s.Id\n        LEFT JOIN Artists a ON a.Id = s.ArtistId\n        GROUP BY s.Id\n        ORDER BY SUM(h.PlayCount) DESC, MAX(h.PlayedAt) DESC\n        LIMIT ?\n        ";
                SQLiteStatement stmt17 = db.prepare(sql);

                try {
                    stmt17.bindLong(1, argument);
                    List<SongPlayCount> items4 = new ArrayList<>();

                    while (stmt17.step()) {
                        int id = (int) stmt17.getLong(0);
                        String soTitle = stmt17.getText(1);
                        String artistName = stmt17.getText(2);
                        int count = (int) stmt17.getLong(3);
                        // SongPlayCount takes the count second, ahead of title and artist.
                        SongPlayCount item = new SongPlayCount(id, count, soTitle, artistName);
                        items4.add(item);
                    }

                    return items4;
                } finally {
                    stmt17.close();
                }

            case 24:
                // Kinds 24 to 27 are handled in helper methods that cast the target to
                // SQLiteConnection and bind the argument field.
                return findSongEntity(target);

            case 25:
                return findRecentSongs(target);

            case 26:
                return findFavoriteSongs(target);

            case 27:
                return findSongItem(target);

            case 28:
                // Packs the argument into the upper 32 bits
                return new OffsetValue((long) argument << 32);

            default:
                // In this branch the target must be an Integer; a null or any other type fails at
                // this cast.
                int count = (Integer) target;
                int size = this.argument;
                // A negative argument defers to the target's value, so argument -1 with target 2
                // gives size 2.
                if (size < 0) {
                    size = count;
                }

                // Size 0 maps to 5, size 2 maps to 6, and every other size, negative ones
                // included, maps to 3: sizes 1 and 7 both give 3.
                int layout = 3;
                if (size != 0) {
                    if (size == 2) {
                        layout = 6;
                    }
                } else {
                    layout = 5;
                }

                return new IntBox(layout);
        }
    }

    /**
     * Returns one song with resolved artist and album names for the Id in argument, or null when
     * no song has it. Names fall back to empty strings through the LEFT JOINs, DateAdded falls
     * back to 0, and columns are read by their SELECT positions 0 to 10.
     */
    private Object findSongItem(Object target) {
        SQLiteConnection db = (SQLiteConnection) target;
        String sql = "\n        SELECT s.Id AS id, s.Title AS title, IFNULL(a.Name, '') AS artist,\n               IFNULL(al.Title, '') AS album, s.Duration AS durationSeconds,\n               s.FilePath AS filePath, s.CoverArtPath AS coverArtPath, s.MediaStoreId AS mediaStoreId,\n               s.Source AS source, s.Protocol AS protocol, IFNULL(s.DateAdded, 0) AS dateAdded\n        FROM Songs s\n        LEFT JOIN Artists a ON a.Id = s.ArtistId\n        LEFT JOIN Albums al ON al.Id = s.AlbumId\n        WHERE s.Id = ?\n        ";
        SQLiteStatement stmt = db.prepare(sql);

        try {
            stmt.bindLong(1, this.argument);
            if (stmt.step()) {
                int id = (int) stmt.getLong(0);
                String title = stmt.getText(1);
                String artist = stmt.getText(2);
                String album = stmt.getText(3);
                int duration = (int) stmt.getLong(4);
                String filePath = stmt.getText(5);
                // Only coverArtPath is checked for NULL; the other text columns are read straight.
                String coverPath = stmt.isNull(6) ? null : stmt.getText(6);
                long mediaStoreId = stmt.getLong(7);
                int source = (int) stmt.getLong(8);
                int protocol = (int) stmt.getLong(9);
                long dateAdded = stmt.getLong(10);
                SongEntity2 item = new SongEntity2(id, title, artist, album, duration, filePath, coverPath, mediaStoreId, source, protocol, dateAdded);
                return item;
            }

            return null;
        } finally {
            stmt.close();
        }
    }

    /**
     * Loads the raw Songs row for the Id in argument, or null. Columns are found by name because
     * of SELECT *, and the mapping matches kinds 9 and 10 field for field.
     */
    private Object findSongEntity(Object target) {
        SQLiteConnection db = (SQLiteConnection) target;
        String sql = "SELECT * FROM Songs WHERE Id = ?";
        SQLiteStatement stmt = db.prepare(sql);

        try {
            stmt.bindLong(1, this.argument);
            int idIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "Id");
            int titleIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "Title");
            int artistIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ArtistId");
            int albumIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "AlbumId");
            int durationIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "Duration");
            int pathIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "FilePath");
            int sizeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "FileSize");
            int bitrateIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "Bitrate");
            int trackIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "TrackNumber");
            int yearIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "Year");
            int genreIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "Genre");
            int addedIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "DateAdded");
            int modifiedIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "DateModified");
            int coverIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "CoverArtPath");
            int lyricsIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "LyricsPath");
            int sourceIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "Source");
            int protocolIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "Protocol");
            int remoteIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "RemoteId");
            int mediaStoreIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "MediaStoreId");
            int remoteCoverIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "RemoteCoverPath");
            // Only the first row is read, and a query that finds nothing returns null.
            if (stmt.step()) {
                int id = (int) stmt.getLong(idIdx);
                String title = stmt.getText(titleIdx);
                int artistId = (int) stmt.getLong(artistIdx);
                int albumId = (int) stmt.getLong(albumIdx);
                int duration = (int) stmt.getLong(durationIdx);
                String filePath = stmt.getText(pathIdx);
                long fileSize = stmt.getLong(sizeIdx);
                int bitrate = (int) stmt.getLong(bitrateIdx);
                int track = (int) stmt.getLong(trackIdx);
                int year = (int) stmt.getLong(yearIdx);
                String genre = stmt.isNull(genreIdx) ? null : stmt.getText(genreIdx);
                long dateAdded = stmt.getLong(addedIdx);
                long dateModified = stmt.getLong(modifiedIdx);
                String coverPath = stmt.isNull(coverIdx) ? null : stmt.getText(coverIdx);
                String lyricsPath = stmt.isNull(lyricsIdx) ? null : stmt.getText(lyricsIdx);
                int source = (int) stmt.getLong(sourceIdx);
                int protocol = (int) stmt.getLong(protocolIdx);
                String remoteId = stmt.isNull(remoteIdx) ? null : stmt.getText(remoteIdx);
                long mediaStoreId = stmt.getLong(mediaStoreIdx);
                String remoteCover = stmt.isNull(remoteCoverIdx) ? null : stmt.getText(remoteCoverIdx);
                SongEntity entity = new SongEntity(id, title, artistId, albumId, duration, filePath, fileSize, bitrate, track, year, genre, dateAdded, dateModified, coverPath, lyricsPath, source, protocol, remoteId, mediaStoreId, remoteCover);
                return entity;
            }

            return null;
        } finally {
            stmt.close();
        }
    }

    /**
     * Returns up to argument most recently played songs, newest play first. The subquery keeps
     * each song's latest PlayedAt and applies the cap, and the outer ORDER BY restores that order
     * after the joins. A history row whose song no longer exists is dropped by the inner JOIN, so
     * a cap of 5 with one missing song gives 4.
     */
    private Object findRecentSongs(Object target) {
        SQLiteConnection db = (SQLiteConnection) target;
        // The album name tries al.Title first, then al.Name, then an empty string.
        String sql = "\n    SELECT s.Id AS id, s.Title AS title, COALESCE(a.Name, '') AS artist,\n           COALESCE(al.Title, al.Name, '') AS album, s.Duration AS durationSeconds,\n           s.FilePath AS filePath, s.CoverArtPath AS coverArtPath, s.MediaStoreId AS mediaStoreId,\n           s.Source AS source, s.Protocol AS protocol, IFNULL(s.DateAdded, 0) AS dateAdded\n    FROM (\n        SELECT SongId, MAX(PlayedAt) AS lastPlayed FROM PlayHistory\n        GROUP BY SongId ORDER BY lastPlayed DESC LIMIT ?\n    ) h\n    JOIN Songs s ON s.Id = h.SongId\n    LEFT JOIN Artists a ON a.Id = s.ArtistId\n    LEFT JOIN Albums al ON al.Id = s.AlbumId\n    ORDER BY h.lastPlayed DESC\n";
        SQLiteStatement stmt = db.prepare(sql);

        try {
            stmt.bindLong(1, this.argument);
            List<SongEntity2> items = new ArrayList<>();

            while (stmt.step()) {
                int id = (int) stmt.getLong(0);
                String title = stmt.getText(1);
                String artist = stmt.getText(2);
                String album = stmt.getText(3);
                int duration = (int) stmt.getLong(4);
                String filePath = stmt.getText(5);
                String coverPath = stmt.isNull(6) ? null : stmt.getText(6);
                long mediaStoreId = stmt.getLong(7);
                int source = (int) stmt.getLong(8);
                int protocol = (int) stmt.getLong(9);
                long dateAdded = stmt.getLong(10);
                SongEntity2 item = new SongEntity2(id, title, artist, album, duration, filePath, coverPath, mediaStoreId, source, protocol, dateAdded);
                items.add(item);
            }

            return items;
        } finally {
            stmt.close();
        }
    }

    /**
     * Returns favorite songs with the newest AddedAt first, capped at argument. LIMIT applies
     * after the inner JOIN, so favorites whose song is missing from Songs are dropped before the
     * cap and do not use up any of it.
     */
    private Object findFavoriteSongs(Object target) {
        SQLiteConnection db = (SQLiteConnection) target;
        String sql = "\n        SELECT s.Id AS id, s.Title AS title, COALESCE(a.Name, '') AS artist,\n               COALESCE(al.Title, al.Name, '') AS album, s.Duration AS durationSeconds,\n               s.FilePath AS filePath, s.CoverArtPath AS coverArtPath, s.MediaStoreId AS mediaStoreId,\n               s.Source AS source, s.Protocol AS protocol, IFNULL(s.DateAdded, 0) AS dateAdded\n        FROM Favorites f\n        JOIN Songs s ON s.Id = f.SongId\n        LEFT JOIN Artists a ON a.Id = s.ArtistId\n        LEFT JOIN Albums al ON al.Id = s.AlbumId\n        ORDER BY f.AddedAt DESC\n        LIMIT ?\n        ";
        SQLiteStatement stmt = db.prepare(sql);

        try {
            stmt.bindLong(1, this.argument);
            List<SongEntity2> items = new ArrayList<>();

            while (stmt.step()) {
                int id = (int) stmt.getLong(0);
                String title = stmt.getText(1);
                String artist = stmt.getText(2);
                String album = stmt.getText(3);
                int duration = (int) stmt.getLong(4);
                String filePath = stmt.getText(5);
                String coverPath = stmt.isNull(6) ? null : stmt.getText(6);
                long mediaStoreId = stmt.getLong(7);
                int source = (int) stmt.getLong(8);
                int protocol = (int) stmt.getLong(9);
                long dateAdded = stmt.getLong(10);
                SongEntity2 item = new SongEntity2(id, title, artist, album, duration, filePath, coverPath, mediaStoreId, source, protocol, dateAdded);
                items.add(item);
            }

            return items;
        } finally {
            stmt.close();
        }
    }

    /**
     * General constructor. n becomes argument and type becomes kind, so the parameter order is the
     * reverse of the field order.
     */
    public SongQueries(int n, byte type) {
        this.kind = type;
        this.argument = n;
    }
}
