/*
 * Holds the Room schema for a music library database as SQL text and as expected table
 * descriptions, and uses it to create, drop and check that schema on a SQLite connection.
 * createAllTables builds seventeen app tables with their indices, plus room_master_table, which
 * gets one fixed identity-hash row. dropAllTables removes the seventeen app tables.
 * onValidateSchema rebuilds the expected shape of each of those tables, reads the real shape from
 * the connection and stops at the first difference. The CREATE statements and the validation
 * entries describe the same columns, keys and indices, so a change to one must be made in the
 * other. Every method first rejects a null connection.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Declared abstract, so it can only be instantiated through a subclass, even though every method
 * shown here has a body.
 */
public abstract class MusicDatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * Receives the first constructor argument, the same value that is handed to the superclass as
     * its identity hash.
     */
    public final String identityHash;
    /**
     * Receives the second constructor argument, which is passed to the superclass as the legacy
     * hash.
     */
    public final String legacyIdentityHash;
    /**
     * Set to the same version number that is passed to the superclass.
     */
    public final int version;

    /**
     * The parameter order here is identity hash, legacy hash, then version, which differs from the
     * superclass constructor. A call such as new Sub("h", "l", 3) stores 3 in version and "h" in
     * identityHash.
     */
    public MusicDatabaseOpenDelegate(String identityHash, String legacyIdentityHash, int version) {
        // The superclass takes version first, so the arguments are reordered here. Swapping them
        // would pass the hashes in the wrong positions.
        super(version, identityHash, legacyIdentityHash);
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    /**
     * Every statement uses IF NOT EXISTS, so running this on a database where some tables or
     * indices already exist does not fail. An existing table keeps its old columns even if the
     * statement here differs, and only onValidateSchema notices that. The null check throws
     * before any SQL runs.
     */
    public void createAllTables(SQLiteConnection connection) {
        if (connection == null) {
            throw new NullPointerException();
        }
        // The Songs table has 20 columns. Genre, CoverArtPath, LyricsPath, RemoteId and
        // RemoteCoverPath are the only ones without NOT NULL, and they are exactly the Songs
        // columns that onValidateSchema marks as nullable.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Songs` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Title` TEXT NOT NULL, `ArtistId` INTEGER NOT NULL, `AlbumId` INTEGER NOT NULL, `Duration` INTEGER NOT NULL, `FilePath` TEXT NOT NULL, `FileSize` INTEGER NOT NULL, `Bitrate` INTEGER NOT NULL, `TrackNumber` INTEGER NOT NULL, `Year` INTEGER NOT NULL, `Genre` TEXT, `DateAdded` INTEGER NOT NULL, `DateModified` INTEGER NOT NULL, `CoverArtPath` TEXT, `LyricsPath` TEXT, `Source` INTEGER NOT NULL, `Protocol` INTEGER NOT NULL, `RemoteId` TEXT, `MediaStoreId` INTEGER NOT NULL, `RemoteCoverPath` TEXT)");
        // Because this index is UNIQUE, no two Songs rows can share a FilePath. A second insert
        // with the same path breaks the constraint, and what happens then depends on the conflict
        // handling of the statement that inserts it.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Songs_FilePath` ON `Songs` (`FilePath`)");
        // Each single-column index here is named index_Songs_ plus its column, and each name must
        // match its onValidateSchema entry character for character.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Songs_ArtistId` ON `Songs` (`ArtistId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Songs_AlbumId` ON `Songs` (`AlbumId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Songs_Title` ON `Songs` (`Title`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Songs_Source` ON `Songs` (`Source`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Songs_Protocol` ON `Songs` (`Protocol`)");
        // The RemoteId index is not unique, so many rows may share a RemoteId value, including any
        // number of rows where it is NULL.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Songs_RemoteId` ON `Songs` (`RemoteId`)");
        // The column order Source, Protocol here must match the entry for
        // index_Songs_Source_Protocol in onValidateSchema.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Songs_Source_Protocol` ON `Songs` (`Source`, `Protocol`)");
        // No index is created on Artists, and onValidateSchema passes an empty index set for this
        // table. Adding an index here means adding it there as well.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Artists` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT NOT NULL, `Cover` TEXT, `Gender` TEXT, `Birthday` TEXT, `Region` TEXT, `Description` TEXT)");
        // Albums has both Title and Name, and both Cover and CoverArtPath, as separate columns.
        // Each one is listed separately in validation with the same nullability as here.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Albums` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Title` TEXT NOT NULL, `Name` TEXT NOT NULL, `Artist` TEXT NOT NULL, `CoverArtPath` TEXT, `SongCount` INTEGER NOT NULL, `Year` INTEGER NOT NULL, `ArtistId` INTEGER NOT NULL, `Cover` TEXT, `ReleaseYear` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Albums_ArtistId` ON `Albums` (`ArtistId`)");
        // The link table has only a non-unique index on each side, so the same SongId and ArtistId
        // pair can be stored more than once.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SongArtists` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SongId` INTEGER NOT NULL, `ArtistId` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_SongArtists_SongId` ON `SongArtists` (`SongId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_SongArtists_ArtistId` ON `SongArtists` (`ArtistId`)");
        // Playlists has no indices. Every column except Id is NOT NULL, so inserts must supply all
        // six values.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Playlists` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT NOT NULL, `CreatedAt` INTEGER NOT NULL, `UpdatedAt` INTEGER NOT NULL, `SongCount` INTEGER NOT NULL, `IsSystem` INTEGER NOT NULL, `SortOrder` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PlaylistSongs` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PlaylistId` INTEGER NOT NULL, `SongId` INTEGER NOT NULL, `Position` INTEGER NOT NULL)");
        // This unique pair lets a song appear at most once per playlist. Inserting playlist 5 with
        // song 9 a second time breaks the constraint.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_PlaylistSongs_PlaylistId_SongId` ON `PlaylistSongs` (`PlaylistId`, `SongId`)");
        // This index is not unique, so two rows of the same playlist may hold the same Position.
        // Nothing in the schema forces positions to be distinct or gap-free.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_PlaylistSongs_PlaylistId_Position` ON `PlaylistSongs` (`PlaylistId`, `Position`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_PlaylistSongs_SongId` ON `PlaylistSongs` (`SongId`)");
        // Favorites is keyed by SongId itself, with no separate Id column, so each song has at
        // most one favorite row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Favorites` (`SongId` INTEGER NOT NULL, `AddedAt` INTEGER NOT NULL, PRIMARY KEY(`SongId`))");
        // Lyrics is also keyed by SongId. LrcPath and Content may both be NULL in the same row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Lyrics` (`SongId` INTEGER NOT NULL, `LrcPath` TEXT, `Content` TEXT, PRIMARY KEY(`SongId`))");
        // PlayHistory uses its own autoincrement Id, so one SongId can have many rows. The rows
        // are indexed by SongId and by PlayedAt.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PlayHistory` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SongId` INTEGER NOT NULL, `PlayedAt` INTEGER NOT NULL, `PlayCount` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_PlayHistory_SongId` ON `PlayHistory` (`SongId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_PlayHistory_PlayedAt` ON `PlayHistory` (`PlayedAt`)");
        // PlaySession has the same layout as PlayHistory, except that it holds DurationMs where
        // PlayHistory holds PlayCount. It also carries its own pair of indices.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PlaySession` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SongId` INTEGER NOT NULL, `PlayedAt` INTEGER NOT NULL, `DurationMs` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_PlaySession_SongId` ON `PlaySession` (`SongId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_PlaySession_PlayedAt` ON `PlaySession` (`PlayedAt`)");
        // DailyPlayStat is keyed by the TEXT Date value, so there is at most one row per distinct
        // Date string.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DailyPlayStat` (`Date` TEXT NOT NULL, `PlayCount` INTEGER NOT NULL, `TotalDurationMs` INTEGER NOT NULL, `NightPlayCount` INTEGER NOT NULL, PRIMARY KEY(`Date`))");
        // DateSong is the TEXT primary key. Date is stored again as a plain column so that it can
        // have its own index.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DailySongStat` (`DateSong` TEXT NOT NULL, `Date` TEXT NOT NULL, `SongId` INTEGER NOT NULL, `PlayCount` INTEGER NOT NULL, `TotalDurationMs` INTEGER NOT NULL, PRIMARY KEY(`DateSong`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DailySongStat_Date` ON `DailySongStat` (`Date`)");
        // HourlyPlayStat mirrors DailySongStat: a TEXT key, DateHour, plus a separate indexed Date
        // column. It also holds an INTEGER Hour.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `HourlyPlayStat` (`DateHour` TEXT NOT NULL, `Date` TEXT NOT NULL, `Hour` INTEGER NOT NULL, `PlayCount` INTEGER NOT NULL, `TotalDurationMs` INTEGER NOT NULL, PRIMARY KEY(`DateHour`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_HourlyPlayStat_Date` ON `HourlyPlayStat` (`Date`)");
        // ConnectionProfiles has 15 columns and no indices. Only ApiVersion, ClientName,
        // DomainName and ShareName accept NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ConnectionProfiles` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT NOT NULL, `Protocol` INTEGER NOT NULL, `Host` TEXT NOT NULL, `Port` INTEGER NOT NULL, `UserName` TEXT NOT NULL, `Password` TEXT NOT NULL, `BasePath` TEXT NOT NULL, `IsEnabled` INTEGER NOT NULL, `ApiVersion` TEXT, `ClientName` TEXT, `UseHttps` INTEGER NOT NULL, `DomainName` TEXT, `ShareName` TEXT, `ServerType` INTEGER NOT NULL)");
        // CachedSongs has no index and no uniqueness on SongId, so one song can have several
        // cached rows.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CachedSongs` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SongId` INTEGER NOT NULL, `LocalPath` TEXT NOT NULL, `CachedAt` INTEGER NOT NULL, `FileSize` INTEGER NOT NULL)");
        // Chat records are indexed only by Timestamp. Role and Content are both NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ChatMessageRecord` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Role` TEXT NOT NULL, `Content` TEXT NOT NULL, `Timestamp` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_ChatMessageRecord_Timestamp` ON `ChatMessageRecord` (`Timestamp`)");
        // MigrationFlag is keyed by its TEXT Name, so writing a flag with an existing Name either
        // conflicts or replaces it, depending on the write statement.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MigrationFlag` (`Name` TEXT NOT NULL, `Value` TEXT, PRIMARY KEY(`Name`))");
        // room_master_table is created here but is left out of dropAllTables and is not checked by
        // onValidateSchema.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id keeps a single row in room_master_table, so running
        // this again overwrites the hash instead of adding a row. The hash is a literal here and
        // is not read from the identityHash field.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f97e761e38731b40a7d24c5604a1dcb')");
    }

    /**
     * Drops each of the 17 tables that createAllTables builds, using IF EXISTS so a table that is
     * already missing does not fail. SQLite drops a table's indices along with it. No foreign keys
     * are declared, so the order of the drops does not matter.
     */
    public void dropAllTables(SQLiteConnection connection) {
        if (connection == null) {
            throw new NullPointerException();
        }
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Songs`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Artists`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Albums`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SongArtists`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Playlists`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PlaylistSongs`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Favorites`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Lyrics`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PlayHistory`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PlaySession`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DailyPlayStat`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DailySongStat`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `HourlyPlayStat`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ConnectionProfiles`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CachedSongs`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ChatMessageRecord`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MigrationFlag`");
    }

    /**
     * Only checks the connection. It writes no rows, so a newly created database holds empty
     * tables and the room_master_table row.
     */
    public void onCreate(SQLiteConnection connection) {
        if (connection == null) {
            throw new NullPointerException();
        }
    }

    /**
     * The null check comes first, so a null connection raises NullPointerException instead of the
     * IllegalStateException below.
     */
    public void onUpgrade(SQLiteConnection connection) {
        if (connection == null) {
            throw new NullPointerException();
        }
        // Any non-null call ends in this exception, so no upgrade work is ever done by this
        // method.
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * Only rejects a null connection. The schema is not checked here; onValidateSchema does that.
     */
    public void onOpen(SQLiteConnection connection) {
        if (connection == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Works the same way as onUpgrade: NullPointerException for a null connection, otherwise
     * IllegalStateException.
     */
    public void onDowngrade(SQLiteConnection connection) {
        if (connection == null) {
            throw new NullPointerException();
        }
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * Checks the 17 tables in the same order that createAllTables builds them. For each one it
     * builds the expected TableInfo, reads the live one with TableInfo.read and compares them with
     * equals, returning a failed result at the first table that differs. Tables after that one are
     * not checked. A missing table reads back with no columns, so it fails the comparison without
     * throwing.
     */
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        if (connection == null) {
            throw new NullPointerException();
        }
        // Columns are keyed by name. Map equality ignores order, so putting them in the same order
        // as the CREATE statement only makes the two easier to compare by eye.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // In every table, the primary-key position of TableInfo.Column is 1 only for the column named in PRIMARY
        // KEY, and 0 for every other column. The notNull flag is true exactly for the columns
        // declared NOT NULL in the CREATE statement. The type string must match that statement as
        // well, for example INTEGER for Id.
        linkedHashMap.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, 1));
        linkedHashMap.put("ArtistId", new TableInfo.Column("ArtistId", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("AlbumId", new TableInfo.Column("AlbumId", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("Duration", new TableInfo.Column("Duration", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("FilePath", new TableInfo.Column("FilePath", "TEXT", true, 0, null, 1));
        linkedHashMap.put("FileSize", new TableInfo.Column("FileSize", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("Bitrate", new TableInfo.Column("Bitrate", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("TrackNumber", new TableInfo.Column("TrackNumber", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("Year", new TableInfo.Column("Year", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("Genre", new TableInfo.Column("Genre", "TEXT", false, 0, null, 1));
        linkedHashMap.put("DateAdded", new TableInfo.Column("DateAdded", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("DateModified", new TableInfo.Column("DateModified", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("CoverArtPath", new TableInfo.Column("CoverArtPath", "TEXT", false, 0, null, 1));
        linkedHashMap.put("LyricsPath", new TableInfo.Column("LyricsPath", "TEXT", false, 0, null, 1));
        linkedHashMap.put("Source", new TableInfo.Column("Source", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("Protocol", new TableInfo.Column("Protocol", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("RemoteId", new TableInfo.Column("RemoteId", "TEXT", false, 0, null, 1));
        linkedHashMap.put("MediaStoreId", new TableInfo.Column("MediaStoreId", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("RemoteCoverPath", new TableInfo.Column("RemoteCoverPath", "TEXT", false, 0, null, 1));
        // The first set holds the foreign keys and stays empty, so the live table must declare
        // none. The second set holds the indices.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        // Each index entry gives the name, the unique flag, the column list and a matching list of
        // sort orders. The true here matches the CREATE UNIQUE INDEX on FilePath.
        linkedHashSet2.add(new TableInfo.Index("index_Songs_FilePath", true, CommonUtils.singleList("FilePath"), CommonUtils.singleList("ASC")));
        linkedHashSet2.add(new TableInfo.Index("index_Songs_ArtistId", false, CommonUtils.singleList("ArtistId"), CommonUtils.singleList("ASC")));
        linkedHashSet2.add(new TableInfo.Index("index_Songs_AlbumId", false, CommonUtils.singleList("AlbumId"), CommonUtils.singleList("ASC")));
        linkedHashSet2.add(new TableInfo.Index("index_Songs_Title", false, CommonUtils.singleList("Title"), CommonUtils.singleList("ASC")));
        linkedHashSet2.add(new TableInfo.Index("index_Songs_Source", false, CommonUtils.singleList("Source"), CommonUtils.singleList("ASC")));
        linkedHashSet2.add(new TableInfo.Index("index_Songs_Protocol", false, CommonUtils.singleList("Protocol"), CommonUtils.singleList("ASC")));
        linkedHashSet2.add(new TableInfo.Index("index_Songs_RemoteId", false, CommonUtils.singleList("RemoteId"), CommonUtils.singleList("ASC")));
        // For a two-column index, the columns and the orders are parallel lists of length two:
        // Source with ASC, then Protocol with ASC.
        linkedHashSet2.add(new TableInfo.Index("index_Songs_Source_Protocol", false, CommonUtils.asListOrEmpty(new String[]{"Source", "Protocol"}), CommonUtils.asListOrEmpty(new String[]{"ASC", "ASC"})));
        TableInfo tableInfo = new TableInfo("Songs", linkedHashMap, linkedHashSet, linkedHashSet2);
        // The live description is read from the same connection each time, so validation sees
        // whatever createAllTables or an earlier schema left behind.
        TableInfo readTableInfo = TableInfo.read(connection, "Songs");
        if (!tableInfo.equals(readTableInfo)) {
            // The failure message names the table, followed by an entity name in parentheses, then
            // the expected description and the found description on separate lines. For example, a
            // Songs table without RemoteCoverPath would stop validation here, and no other table
            // would be checked.
            return new RoomOpenDelegate.ValidationResult(false, "Songs(com.cybenor.music.kt.data.db.entity.SongEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + readTableInfo);
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        linkedHashMap2.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, 1));
        linkedHashMap2.put("Cover", new TableInfo.Column("Cover", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("Gender", new TableInfo.Column("Gender", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("Birthday", new TableInfo.Column("Birthday", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("Region", new TableInfo.Column("Region", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, 1));
        // Artists is given new empty sets inline, so it is expected to have no foreign keys and no
        // indices.
        TableInfo tableInfo2 = new TableInfo("Artists", linkedHashMap2, new LinkedHashSet(), new LinkedHashSet());
        TableInfo readTableInfo2 = TableInfo.read(connection, "Artists");
        if (!tableInfo2.equals(readTableInfo2)) {
            return new RoomOpenDelegate.ValidationResult(false, "Artists(com.cybenor.music.kt.data.db.entity.ArtistEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + readTableInfo2);
        }
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        linkedHashMap3.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        linkedHashMap3.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, 1));
        linkedHashMap3.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, 1));
        linkedHashMap3.put("Artist", new TableInfo.Column("Artist", "TEXT", true, 0, null, 1));
        linkedHashMap3.put("CoverArtPath", new TableInfo.Column("CoverArtPath", "TEXT", false, 0, null, 1));
        linkedHashMap3.put("SongCount", new TableInfo.Column("SongCount", "INTEGER", true, 0, null, 1));
        linkedHashMap3.put("Year", new TableInfo.Column("Year", "INTEGER", true, 0, null, 1));
        linkedHashMap3.put("ArtistId", new TableInfo.Column("ArtistId", "INTEGER", true, 0, null, 1));
        linkedHashMap3.put("Cover", new TableInfo.Column("Cover", "TEXT", false, 0, null, 1));
        linkedHashMap3.put("ReleaseYear", new TableInfo.Column("ReleaseYear", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet3 = new LinkedHashSet();
        LinkedHashSet linkedHashSet4 = new LinkedHashSet();
        linkedHashSet4.add(new TableInfo.Index("index_Albums_ArtistId", false, CommonUtils.singleList("ArtistId"), CommonUtils.singleList("ASC")));
        // Albums is expected to have exactly one index, the non-unique one on ArtistId.
        TableInfo tableInfo3 = new TableInfo("Albums", linkedHashMap3, linkedHashSet3, linkedHashSet4);
        TableInfo readTableInfo3 = TableInfo.read(connection, "Albums");
        if (!tableInfo3.equals(readTableInfo3)) {
            return new RoomOpenDelegate.ValidationResult(false, "Albums(com.cybenor.music.kt.data.db.entity.AlbumEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + readTableInfo3);
        }
        LinkedHashMap linkedHashMap4 = new LinkedHashMap();
        linkedHashMap4.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        linkedHashMap4.put("SongId", new TableInfo.Column("SongId", "INTEGER", true, 0, null, 1));
        linkedHashMap4.put("ArtistId", new TableInfo.Column("ArtistId", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet5 = new LinkedHashSet();
        LinkedHashSet linkedHashSet6 = new LinkedHashSet();
        linkedHashSet6.add(new TableInfo.Index("index_SongArtists_SongId", false, CommonUtils.singleList("SongId"), CommonUtils.singleList("ASC")));
        linkedHashSet6.add(new TableInfo.Index("index_SongArtists_ArtistId", false, CommonUtils.singleList("ArtistId"), CommonUtils.singleList("ASC")));
        // The two SongArtists index entries are both non-unique, matching the two plain CREATE
        // INDEX statements.
        TableInfo tableInfo4 = new TableInfo("SongArtists", linkedHashMap4, linkedHashSet5, linkedHashSet6);
        TableInfo readTableInfo4 = TableInfo.read(connection, "SongArtists");
        if (!tableInfo4.equals(readTableInfo4)) {
            return new RoomOpenDelegate.ValidationResult(false, "SongArtists(com.cybenor.music.kt.data.db.entity.SongArtistEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + readTableInfo4);
        }
        LinkedHashMap linkedHashMap5 = new LinkedHashMap();
        linkedHashMap5.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        linkedHashMap5.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("CreatedAt", new TableInfo.Column("CreatedAt", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("UpdatedAt", new TableInfo.Column("UpdatedAt", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("SongCount", new TableInfo.Column("SongCount", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("IsSystem", new TableInfo.Column("IsSystem", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("SortOrder", new TableInfo.Column("SortOrder", "INTEGER", true, 0, null, 1));
        // Playlists is expected to have no indices. All seven columns are notNull, matching the
        // NOT NULL on each in its CREATE statement.
        TableInfo tableInfo5 = new TableInfo("Playlists", linkedHashMap5, new LinkedHashSet(), new LinkedHashSet());
        TableInfo readTableInfo5 = TableInfo.read(connection, "Playlists");
        if (!tableInfo5.equals(readTableInfo5)) {
            return new RoomOpenDelegate.ValidationResult(false, "Playlists(com.cybenor.music.kt.data.db.entity.PlaylistEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + readTableInfo5);
        }
        LinkedHashMap linkedHashMap6 = new LinkedHashMap();
        linkedHashMap6.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        linkedHashMap6.put("PlaylistId", new TableInfo.Column("PlaylistId", "INTEGER", true, 0, null, 1));
        linkedHashMap6.put("SongId", new TableInfo.Column("SongId", "INTEGER", true, 0, null, 1));
        linkedHashMap6.put("Position", new TableInfo.Column("Position", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet7 = new LinkedHashSet();
        LinkedHashSet linkedHashSet8 = new LinkedHashSet();
        // The true flag, together with the PlaylistId then SongId order, must match the UNIQUE
        // index on PlaylistSongs, or validation fails here.
        linkedHashSet8.add(new TableInfo.Index("index_PlaylistSongs_PlaylistId_SongId", true, CommonUtils.asListOrEmpty(new String[]{"PlaylistId", "SongId"}), CommonUtils.asListOrEmpty(new String[]{"ASC", "ASC"})));
        linkedHashSet8.add(new TableInfo.Index("index_PlaylistSongs_PlaylistId_Position", false, CommonUtils.asListOrEmpty(new String[]{"PlaylistId", "Position"}), CommonUtils.asListOrEmpty(new String[]{"ASC", "ASC"})));
        linkedHashSet8.add(new TableInfo.Index("index_PlaylistSongs_SongId", false, CommonUtils.singleList("SongId"), CommonUtils.singleList("ASC")));
        // PlaylistSongs is expected to have three indices: the unique pair, the PlaylistId with
        // Position pair, and SongId alone.
        TableInfo tableInfo6 = new TableInfo("PlaylistSongs", linkedHashMap6, linkedHashSet7, linkedHashSet8);
        TableInfo readTableInfo6 = TableInfo.read(connection, "PlaylistSongs");
        if (!tableInfo6.equals(readTableInfo6)) {
            return new RoomOpenDelegate.ValidationResult(false, "PlaylistSongs(com.cybenor.music.kt.data.db.entity.PlaylistSongEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + readTableInfo6);
        }
        LinkedHashMap linkedHashMap7 = new LinkedHashMap();
        // SongId is the whole primary key here, so it carries position 1 and no Id column is
        // listed.
        linkedHashMap7.put("SongId", new TableInfo.Column("SongId", "INTEGER", true, 1, null, 1));
        linkedHashMap7.put("AddedAt", new TableInfo.Column("AddedAt", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo7 = new TableInfo("Favorites", linkedHashMap7, new LinkedHashSet(), new LinkedHashSet());
        TableInfo readTableInfo7 = TableInfo.read(connection, "Favorites");
        if (!tableInfo7.equals(readTableInfo7)) {
            return new RoomOpenDelegate.ValidationResult(false, "Favorites(com.cybenor.music.kt.data.db.entity.FavoriteEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + readTableInfo7);
        }
        LinkedHashMap linkedHashMap8 = new LinkedHashMap();
        // Lyrics follows the Favorites pattern: SongId is the key, and the other two columns are
        // nullable.
        linkedHashMap8.put("SongId", new TableInfo.Column("SongId", "INTEGER", true, 1, null, 1));
        linkedHashMap8.put("LrcPath", new TableInfo.Column("LrcPath", "TEXT", false, 0, null, 1));
        linkedHashMap8.put("Content", new TableInfo.Column("Content", "TEXT", false, 0, null, 1));
        TableInfo tableInfo8 = new TableInfo("Lyrics", linkedHashMap8, new LinkedHashSet(), new LinkedHashSet());
        TableInfo readTableInfo8 = TableInfo.read(connection, "Lyrics");
        if (!tableInfo8.equals(readTableInfo8)) {
            return new RoomOpenDelegate.ValidationResult(false, "Lyrics(com.cybenor.music.kt.data.db.entity.LyricsEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + readTableInfo8);
        }
        LinkedHashMap linkedHashMap9 = new LinkedHashMap();
        linkedHashMap9.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        linkedHashMap9.put("SongId", new TableInfo.Column("SongId", "INTEGER", true, 0, null, 1));
        linkedHashMap9.put("PlayedAt", new TableInfo.Column("PlayedAt", "INTEGER", true, 0, null, 1));
        linkedHashMap9.put("PlayCount", new TableInfo.Column("PlayCount", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet9 = new LinkedHashSet();
        LinkedHashSet linkedHashSet10 = new LinkedHashSet();
        linkedHashSet10.add(new TableInfo.Index("index_PlayHistory_SongId", false, CommonUtils.singleList("SongId"), CommonUtils.singleList("ASC")));
        linkedHashSet10.add(new TableInfo.Index("index_PlayHistory_PlayedAt", false, CommonUtils.singleList("PlayedAt"), CommonUtils.singleList("ASC")));
        // PlayHistory expects the two single-column indices on SongId and PlayedAt.
        TableInfo tableInfo9 = new TableInfo("PlayHistory", linkedHashMap9, linkedHashSet9, linkedHashSet10);
        TableInfo readTableInfo9 = TableInfo.read(connection, "PlayHistory");
        if (!tableInfo9.equals(readTableInfo9)) {
            return new RoomOpenDelegate.ValidationResult(false, "PlayHistory(com.cybenor.music.kt.data.db.entity.PlayHistoryEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + readTableInfo9);
        }
        LinkedHashMap linkedHashMap10 = new LinkedHashMap();
        linkedHashMap10.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        linkedHashMap10.put("SongId", new TableInfo.Column("SongId", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("PlayedAt", new TableInfo.Column("PlayedAt", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("DurationMs", new TableInfo.Column("DurationMs", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet11 = new LinkedHashSet();
        LinkedHashSet linkedHashSet12 = new LinkedHashSet();
        linkedHashSet12.add(new TableInfo.Index("index_PlaySession_SongId", false, CommonUtils.singleList("SongId"), CommonUtils.singleList("ASC")));
        linkedHashSet12.add(new TableInfo.Index("index_PlaySession_PlayedAt", false, CommonUtils.singleList("PlayedAt"), CommonUtils.singleList("ASC")));
        // PlaySession expects its own SongId and PlayedAt indices, with names prefixed by
        // PlaySession, not PlayHistory.
        TableInfo tableInfo10 = new TableInfo("PlaySession", linkedHashMap10, linkedHashSet11, linkedHashSet12);
        TableInfo readTableInfo10 = TableInfo.read(connection, "PlaySession");
        if (!tableInfo10.equals(readTableInfo10)) {
            return new RoomOpenDelegate.ValidationResult(false, "PlaySession(com.cybenor.music.kt.data.db.entity.PlaySessionEntity).\n Expected:\n" + tableInfo10 + "\n Found:\n" + readTableInfo10);
        }
        LinkedHashMap linkedHashMap11 = new LinkedHashMap();
        // Date is a TEXT primary key, yet it still carries 1 in the primary-key position of TableInfo.Column. The
        // same applies to DateSong and DateHour below.
        linkedHashMap11.put("Date", new TableInfo.Column("Date", "TEXT", true, 1, null, 1));
        linkedHashMap11.put("PlayCount", new TableInfo.Column("PlayCount", "INTEGER", true, 0, null, 1));
        linkedHashMap11.put("TotalDurationMs", new TableInfo.Column("TotalDurationMs", "INTEGER", true, 0, null, 1));
        linkedHashMap11.put("NightPlayCount", new TableInfo.Column("NightPlayCount", "INTEGER", true, 0, null, 1));
        // DailyPlayStat is expected to have no indices, because its only lookup column, Date, is
        // already the primary key.
        TableInfo tableInfo11 = new TableInfo("DailyPlayStat", linkedHashMap11, new LinkedHashSet(), new LinkedHashSet());
        TableInfo readTableInfo11 = TableInfo.read(connection, "DailyPlayStat");
        if (!tableInfo11.equals(readTableInfo11)) {
            return new RoomOpenDelegate.ValidationResult(false, "DailyPlayStat(com.cybenor.music.kt.data.db.entity.DailyPlayStatEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + readTableInfo11);
        }
        LinkedHashMap linkedHashMap12 = new LinkedHashMap();
        linkedHashMap12.put("DateSong", new TableInfo.Column("DateSong", "TEXT", true, 1, null, 1));
        // Here Date is an ordinary column with position 0. Its separate index is listed just
        // below.
        linkedHashMap12.put("Date", new TableInfo.Column("Date", "TEXT", true, 0, null, 1));
        linkedHashMap12.put("SongId", new TableInfo.Column("SongId", "INTEGER", true, 0, null, 1));
        linkedHashMap12.put("PlayCount", new TableInfo.Column("PlayCount", "INTEGER", true, 0, null, 1));
        linkedHashMap12.put("TotalDurationMs", new TableInfo.Column("TotalDurationMs", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet13 = new LinkedHashSet();
        LinkedHashSet linkedHashSet14 = new LinkedHashSet();
        linkedHashSet14.add(new TableInfo.Index("index_DailySongStat_Date", false, CommonUtils.singleList("Date"), CommonUtils.singleList("ASC")));
        TableInfo tableInfo12 = new TableInfo("DailySongStat", linkedHashMap12, linkedHashSet13, linkedHashSet14);
        TableInfo readTableInfo12 = TableInfo.read(connection, "DailySongStat");
        if (!tableInfo12.equals(readTableInfo12)) {
            return new RoomOpenDelegate.ValidationResult(false, "DailySongStat(com.cybenor.music.kt.data.db.entity.DailySongStatEntity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + readTableInfo12);
        }
        LinkedHashMap linkedHashMap13 = new LinkedHashMap();
        // DateHour is the TEXT key. Date and Hour are plain notNull columns.
        linkedHashMap13.put("DateHour", new TableInfo.Column("DateHour", "TEXT", true, 1, null, 1));
        linkedHashMap13.put("Date", new TableInfo.Column("Date", "TEXT", true, 0, null, 1));
        linkedHashMap13.put("Hour", new TableInfo.Column("Hour", "INTEGER", true, 0, null, 1));
        linkedHashMap13.put("PlayCount", new TableInfo.Column("PlayCount", "INTEGER", true, 0, null, 1));
        linkedHashMap13.put("TotalDurationMs", new TableInfo.Column("TotalDurationMs", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet15 = new LinkedHashSet();
        LinkedHashSet linkedHashSet16 = new LinkedHashSet();
        linkedHashSet16.add(new TableInfo.Index("index_HourlyPlayStat_Date", false, CommonUtils.singleList("Date"), CommonUtils.singleList("ASC")));
        TableInfo tableInfo13 = new TableInfo("HourlyPlayStat", linkedHashMap13, linkedHashSet15, linkedHashSet16);
        TableInfo readTableInfo13 = TableInfo.read(connection, "HourlyPlayStat");
        if (!tableInfo13.equals(readTableInfo13)) {
            return new RoomOpenDelegate.ValidationResult(false, "HourlyPlayStat(com.cybenor.music.kt.data.db.entity.HourlyPlayStatEntity).\n Expected:\n" + tableInfo13 + "\n Found:\n" + readTableInfo13);
        }
        LinkedHashMap linkedHashMap14 = new LinkedHashMap();
        linkedHashMap14.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        linkedHashMap14.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, 1));
        linkedHashMap14.put("Protocol", new TableInfo.Column("Protocol", "INTEGER", true, 0, null, 1));
        linkedHashMap14.put("Host", new TableInfo.Column("Host", "TEXT", true, 0, null, 1));
        linkedHashMap14.put("Port", new TableInfo.Column("Port", "INTEGER", true, 0, null, 1));
        linkedHashMap14.put("UserName", new TableInfo.Column("UserName", "TEXT", true, 0, null, 1));
        linkedHashMap14.put("Password", new TableInfo.Column("Password", "TEXT", true, 0, null, 1));
        linkedHashMap14.put("BasePath", new TableInfo.Column("BasePath", "TEXT", true, 0, null, 1));
        linkedHashMap14.put("IsEnabled", new TableInfo.Column("IsEnabled", "INTEGER", true, 0, null, 1));
        linkedHashMap14.put("ApiVersion", new TableInfo.Column("ApiVersion", "TEXT", false, 0, null, 1));
        linkedHashMap14.put("ClientName", new TableInfo.Column("ClientName", "TEXT", false, 0, null, 1));
        linkedHashMap14.put("UseHttps", new TableInfo.Column("UseHttps", "INTEGER", true, 0, null, 1));
        linkedHashMap14.put("DomainName", new TableInfo.Column("DomainName", "TEXT", false, 0, null, 1));
        linkedHashMap14.put("ShareName", new TableInfo.Column("ShareName", "TEXT", false, 0, null, 1));
        linkedHashMap14.put("ServerType", new TableInfo.Column("ServerType", "INTEGER", true, 0, null, 1));
        // ConnectionProfiles lists all 15 columns and no indices. The four nullable entries match
        // the four columns declared without NOT NULL.
        TableInfo tableInfo14 = new TableInfo("ConnectionProfiles", linkedHashMap14, new LinkedHashSet(), new LinkedHashSet());
        TableInfo readTableInfo14 = TableInfo.read(connection, "ConnectionProfiles");
        if (!tableInfo14.equals(readTableInfo14)) {
            return new RoomOpenDelegate.ValidationResult(false, "ConnectionProfiles(com.cybenor.music.kt.data.db.entity.ConnectionProfileEntity).\n Expected:\n" + tableInfo14 + "\n Found:\n" + readTableInfo14);
        }
        LinkedHashMap linkedHashMap15 = new LinkedHashMap();
        linkedHashMap15.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        linkedHashMap15.put("SongId", new TableInfo.Column("SongId", "INTEGER", true, 0, null, 1));
        linkedHashMap15.put("LocalPath", new TableInfo.Column("LocalPath", "TEXT", true, 0, null, 1));
        linkedHashMap15.put("CachedAt", new TableInfo.Column("CachedAt", "INTEGER", true, 0, null, 1));
        linkedHashMap15.put("FileSize", new TableInfo.Column("FileSize", "INTEGER", true, 0, null, 1));
        // CachedSongs expects no indices, which matches its CREATE statement, where no index is
        // created for the table.
        TableInfo tableInfo15 = new TableInfo("CachedSongs", linkedHashMap15, new LinkedHashSet(), new LinkedHashSet());
        TableInfo readTableInfo15 = TableInfo.read(connection, "CachedSongs");
        if (!tableInfo15.equals(readTableInfo15)) {
            return new RoomOpenDelegate.ValidationResult(false, "CachedSongs(com.cybenor.music.kt.data.db.entity.CachedSongEntity).\n Expected:\n" + tableInfo15 + "\n Found:\n" + readTableInfo15);
        }
        LinkedHashMap linkedHashMap16 = new LinkedHashMap();
        linkedHashMap16.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        linkedHashMap16.put("Role", new TableInfo.Column("Role", "TEXT", true, 0, null, 1));
        linkedHashMap16.put("Content", new TableInfo.Column("Content", "TEXT", true, 0, null, 1));
        linkedHashMap16.put("Timestamp", new TableInfo.Column("Timestamp", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet17 = new LinkedHashSet();
        LinkedHashSet linkedHashSet18 = new LinkedHashSet();
        linkedHashSet18.add(new TableInfo.Index("index_ChatMessageRecord_Timestamp", false, CommonUtils.singleList("Timestamp"), CommonUtils.singleList("ASC")));
        // ChatMessageRecord is expected to have only the Timestamp index.
        TableInfo tableInfo16 = new TableInfo("ChatMessageRecord", linkedHashMap16, linkedHashSet17, linkedHashSet18);
        TableInfo readTableInfo16 = TableInfo.read(connection, "ChatMessageRecord");
        if (!tableInfo16.equals(readTableInfo16)) {
            return new RoomOpenDelegate.ValidationResult(false, "ChatMessageRecord(com.cybenor.music.kt.data.db.entity.ChatMessageEntity).\n Expected:\n" + tableInfo16 + "\n Found:\n" + readTableInfo16);
        }
        LinkedHashMap linkedHashMap17 = new LinkedHashMap();
        // Name is the TEXT primary key of MigrationFlag. Value is the only nullable column.
        linkedHashMap17.put("Name", new TableInfo.Column("Name", "TEXT", true, 1, null, 1));
        linkedHashMap17.put("Value", new TableInfo.Column("Value", "TEXT", false, 0, null, 1));
        TableInfo tableInfo17 = new TableInfo("MigrationFlag", linkedHashMap17, new LinkedHashSet(), new LinkedHashSet());
        TableInfo readTableInfo17 = TableInfo.read(connection, "MigrationFlag");
        if (!tableInfo17.equals(readTableInfo17)) {
            return new RoomOpenDelegate.ValidationResult(false, "MigrationFlag(com.cybenor.music.kt.data.db.entity.MigrationFlagEntity).\n Expected:\n" + tableInfo17 + "\n Found:\n" + readTableInfo17);
        }
        // This point is reached only when all 17 tables match, and a successful result carries no
        // message.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
