package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the library tables (Songs, Artists, Albums, SongArtists, Favorites, PlayHistory,
 * PlaySession, the stats tables and CachedSongs). It holds the database and the insert, upsert and
 * update adapters that the query lambdas use; its methods run those lambdas through Room.
 */
class LibraryDao(@JvmField val dispatcher: RoomDatabase) {

    /** The database, under the name the library screen's loaders use. */
    val db: RoomDatabase get() = dispatcher

    val database: RoomDatabase get() = dispatcher

    @JvmField
    val playlistStore = insertOf<ArtistEntity>("INSERT OR ABORT INTO `Artists` (`Id`,`Name`,`Cover`,`Gender`,`Birthday`,`Region`,`Description`) VALUES (nullif(?, 0),?,?,?,?,?,?)") { statement, entity ->
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        bindNullable(statement, 3, entity.cover)
        bindNullable(statement, 4, entity.gender)
        bindNullable(statement, 5, entity.birthday)
        bindNullable(statement, 6, entity.region)
        bindNullable(statement, 7, entity.description)
    }

    @JvmField
    val monthlySummaries = insertOf<CachedSongEntity>("INSERT OR REPLACE INTO `CachedSongs` (`Id`,`SongId`,`LocalPath`,`CachedAt`,`FileSize`) VALUES (nullif(?, 0),?,?,?,?)") { statement, entity ->
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.songId.toLong())
        statement.bindText(3, entity.localPath)
        statement.bindLong(4, entity.cachedAt)
        statement.bindLong(5, entity.fileSize)
    }

    @JvmField
    val sessionStore = insertOf<AlbumEntity>("INSERT OR ABORT INTO `Albums` (`Id`,`Title`,`Name`,`Artist`,`CoverArtPath`,`SongCount`,`Year`,`ArtistId`,`Cover`,`ReleaseYear`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)") { statement, entity ->
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.artist)
        bindNullable(statement, 5, entity.coverArtPath)
        statement.bindLong(6, entity.songCount.toLong())
        statement.bindLong(7, entity.year.toLong())
        statement.bindLong(8, entity.artistId.toLong())
        bindNullable(statement, 9, entity.cover)
        statement.bindLong(10, entity.releaseYear.toLong())
    }

    @JvmField
    val dailySummaries = insertOf("INSERT OR ABORT INTO `Songs` (`Id`,`Title`,`ArtistId`,`AlbumId`,`Duration`,`FilePath`,`FileSize`,`Bitrate`,`TrackNumber`,`Year`,`Genre`,`DateAdded`,`DateModified`,`CoverArtPath`,`LyricsPath`,`Source`,`Protocol`,`RemoteId`,`MediaStoreId`,`RemoteCoverPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", ::bindSong)

    @JvmField
    val songUpdate = updateByKey("UPDATE OR ABORT `Songs` SET `Id` = ?,`Title` = ?,`ArtistId` = ?,`AlbumId` = ?,`Duration` = ?,`FilePath` = ?,`FileSize` = ?,`Bitrate` = ?,`TrackNumber` = ?,`Year` = ?,`Genre` = ?,`DateAdded` = ?,`DateModified` = ?,`CoverArtPath` = ?,`LyricsPath` = ?,`Source` = ?,`Protocol` = ?,`RemoteId` = ?,`MediaStoreId` = ?,`RemoteCoverPath` = ? WHERE `Id` = ?", 21, ::bindSong) { it.id }

    @JvmField
    val songArtistStore = insertOf<SongArtistEntity>("INSERT OR ABORT INTO `SongArtists` (`Id`,`SongId`,`ArtistId`) VALUES (nullif(?, 0),?,?)") { statement, entity ->
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.songId.toLong())
        statement.bindLong(3, entity.artistId.toLong())
    }

    @JvmField
    val yearlySummaries = EntityUpsertAdapter(
        insertOf("INSERT INTO `Favorites` (`SongId`,`AddedAt`) VALUES (?,?)", ::bindFavorite),
        updateByKey("UPDATE `Favorites` SET `SongId` = ?,`AddedAt` = ? WHERE `SongId` = ?", 3, ::bindFavorite) { it.songId },
    )

    @JvmField
    val totalSummaries = EntityUpsertAdapter(
        insertOf("INSERT INTO `Playlists` (`Id`,`Name`,`CreatedAt`,`UpdatedAt`,`SongCount`,`IsSystem`,`SortOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?)", ::bindPlaylist),
        updateByKey("UPDATE `Playlists` SET `Id` = ?,`Name` = ?,`CreatedAt` = ?,`UpdatedAt` = ?,`SongCount` = ?,`IsSystem` = ?,`SortOrder` = ? WHERE `Id` = ?", 8, ::bindPlaylist) { it.id },
    )

    @JvmField
    val statsStore = insertOf("INSERT OR ABORT INTO `PlayHistory` (`Id`,`SongId`,`PlayedAt`,`PlayCount`) VALUES (nullif(?, 0),?,?,?)", ::bindHistory)

    @JvmField
    val historyUpdate = updateByKey("UPDATE OR ABORT `PlayHistory` SET `Id` = ?,`SongId` = ?,`PlayedAt` = ?,`PlayCount` = ? WHERE `Id` = ?", 5, ::bindHistory) { it.id }

    @JvmField
    val ratingStore = insertOf("INSERT OR ABORT INTO `PlaySession` (`Id`,`SongId`,`PlayedAt`,`DurationMs`) VALUES (nullif(?, 0),?,?,?)", ::bindSession)

    @JvmField
    val sessionUpdate = updateByKey("UPDATE OR ABORT `PlaySession` SET `Id` = ?,`SongId` = ?,`PlayedAt` = ?,`DurationMs` = ? WHERE `Id` = ?", 5, ::bindSession) { it.id }

    suspend fun getSongCount(): Int =
        performSuspending(dispatcher, true, false, SongQueryTask(22)) as Int

    /** The stored non-local songs, by remote id (the name the Subsonic sync reads them by). */
    suspend fun saveEntry(): List<RemoteSongEntry> =
        (performSuspending(dispatcher, true, false, SongQueryTask(28)) as List<RemoteSongRef>)
            .map { RemoteSongEntry(it.remoteId, it.id, it.dateAdded) }

    /** The same, under the name the WebDAV and SMB syncs read them by. */
    suspend fun getAll(): List<RemoteSongEntry> = saveEntry()

    /** Deletes songs and their artist links by Id. */
    suspend fun deleteSongs(ids: List<Int>) {
        performSuspending(dispatcher, false, true) { connection ->
            for (id in ids) {
                SongQueries(id, 14.toByte()).invoke(connection)
                connection.execute("DELETE FROM Songs WHERE Id = ?") { statement -> statement.bindLong(1, id.toLong()) }
            }
        }
    }

    /**
     * Refreshes a stored remote song from its file: path, size and modification time, and the
     * cover and lyrics when the file has them (else the stored ones stay).
     */
    suspend fun updateRemoteFile(id: Int, filePath: String, fileSize: Long, cover: String?, lyrics: String?, modified: Long) {
        performSuspending(dispatcher, false, true) { connection ->
            connection.execute(
                "UPDATE Songs SET FilePath = ?, FileSize = ?, CoverArtPath = COALESCE(?, CoverArtPath), LyricsPath = COALESCE(?, LyricsPath), DateModified = ? WHERE Id = ?"
            ) { statement ->
                statement.bindText(1, filePath)
                statement.bindLong(2, fileSize)
                bindNullable(statement, 3, cover)
                bindNullable(statement, 4, lyrics)
                statement.bindLong(5, modified)
                statement.bindLong(6, id.toLong())
            }
        }
    }

    suspend fun getAllSongs(): List<SongEntity2> =
        performSuspending(dispatcher, true, false, SongQueryTask(17)) as List<SongEntity2>

    /** The songs that carry a remote key (such as "netease:ID"): each id with its key as name. */
    suspend fun getNamedEntries(): List<NamedEntry> =
        performSuspending(dispatcher, true, false) { connection ->
            connection.prepare("SELECT Id, RemoteId FROM Songs WHERE RemoteId IS NOT NULL").use { statement ->
                val out = ArrayList<NamedEntry>()
                while (statement.step()) out += NamedEntry(statement.getLong(0).toInt(), statement.getText(1))
                out
            }
        }

    /** Stores songs: a song whose Id is stored is updated, one with Id 0 or a new Id is inserted. */
    suspend fun saveAll(songs: List<SongEntity>) {
        performSuspending(dispatcher, false, true) { connection -> EntityUpsertAdapter(dailySummaries, songUpdate).upsert(connection, songs) }
    }

    /** Updates changed songs and adds their new artist links, in one transaction. */
    suspend fun saveTrackChanges(songs: List<SongEntity>, links: List<SongArtistEntity>) {
        performSuspending(dispatcher, false, true) { connection ->
            songUpdate.handleMultiple(connection, songs)
            songArtistStore.insert(connection, links)
        }
    }

    suspend fun searchSongs(keyword: String): List<SongEntity2> =
        performSuspending(dispatcher, true, false, ActionDispatcher2(keyword, 6)) as List<SongEntity2>

    /** Whether the song is a favourite. */
    suspend fun fetchById(songId: Int): Boolean =
        performSuspending(dispatcher, true, false, SongQueries(songId, 16)) as Boolean

    /** Removes the song from the favourites. */
    suspend fun deleteById(songId: Int) {
        performSuspending(dispatcher, false, true, SongQueries(songId, 18))
    }

    /** insert, under the name the service's favourite toggle calls. */
    suspend fun updateEntry(entry: FavoriteEntity) = insert(entry)

    /** Adds the song to the favourites, or updates its AddedAt. */
    suspend fun insert(entry: FavoriteEntity) {
        performSuspending(dispatcher, false, true, LambdaDispatcher(this, entry, 6))
    }

    /**
     * Counts a play of the song in PlayHistory (one row per song, PlayedAt in seconds), then keeps
     * only the newest 200 rows.
     */
    suspend fun song(songId: Int, playedAt: Long) {
        performSuspending(dispatcher, false, true) { connection ->
            val existing = SongQueries(songId, 22).invoke(connection) as PlayHistoryEntity?
            if (existing == null) {
                LambdaDispatcher(this, PlayHistoryEntity(0, songId, 1, playedAt), 8).invoke(connection)
            } else {
                historyUpdate.handle(connection, existing.copy(playCount = existing.playCount + 1, playedAt = playedAt))
            }
            SongQueryTask(20).invoke(connection)
        }
    }

    /**
     * Starts a play session of the song and counts the play in the day's DailyPlayStat (a night
     * play from 21:00 to before 05:00); keeps the newest 2000 sessions. Returns the session id.
     */
    suspend fun years(songId: Int, playedAt: Long, date: String): Int =
        performSuspending(dispatcher, false, true) { connection ->
            val id = LambdaDispatcher(this, PlaySessionEntity(0, songId, playedAt, 0L), 9).invoke(connection) as Long
            val hour = Instant.ofEpochSecond(playedAt).atZone(ZoneId.systemDefault()).hour
            DailyPlayStatUpsert(1, if (hour >= 21 || hour < 5) 1 else 0, 0L, date).invoke(connection)
            SongQueryTask(19).invoke(connection)
            id.toInt()
        }

    /** Adds listened time to a session and to DailyPlayStat of the day of now (seconds). */
    suspend fun flushSession(sessionId: Int, listenedMs: Long, now: Long) {
        performSuspending(dispatcher, false, true) { connection ->
            val session = SongQueries(sessionId, 19).invoke(connection) as PlaySessionEntity?
            if (session != null) {
                sessionUpdate.handle(connection, session.copy(durationMs = session.durationMs + listenedMs))
                val date = Instant.ofEpochSecond(now).atZone(ZoneId.systemDefault()).toLocalDate().toString()
                DailyPlayStatUpsert(0, 0, listenedMs, date).invoke(connection)
            }
        }
    }

    /** Rebuilds DailySongStat, DailyPlayStat and HourlyPlayStat from the play sessions. */
    suspend fun loadSummaries() {
        performSuspending(dispatcher, false, true) { connection ->
            SongQueryTask(6).invoke(connection)
            SongQueryTask(3).invoke(connection)
            SongQueryTask(8).invoke(connection)
            SongQueryTask(5).invoke(connection)
            SongQueryTask(4).invoke(connection)
            SongQueryTask(10).invoke(connection)
        }
    }

    /** Daily rows of a date range; "" leaves an end open. */
    suspend fun queryHourBuckets(from: String, to: String): List<DailyStatRow> =
        performSuspending(dispatcher, true, false, DaoStatements(from, to, 0)) as List<DailyStatRow>

    /** Per hour of the day, plays and listened time of a date range; "" leaves an end open. */
    suspend fun querySongRows(from: String, to: String): List<HourlyStat> =
        performSuspending(dispatcher, true, false, DaoStatements(from, to, 1)) as List<HourlyStat>

    /** Distinct songs played in a date range (the statistics' unique tracks); "" leaves an end open. */
    suspend fun countSessions(from: String, to: String): Int =
        performSuspending(dispatcher, true, false, DaoStatements(from, to, 2)) as Int

    suspend fun queryTopSongs(limit: Int): List<SongPlayCount> =
        performSuspending(dispatcher, true, false, SongQueries(limit, 23)) as List<SongPlayCount>

    suspend fun queryFavoriteSongs(): List<SongEntity2> =
        performSuspending(dispatcher, true, false, SongQueryTask(11)) as List<SongEntity2>

    suspend fun queryRecentSongs(limit: Int): List<SongEntity2> =
        performSuspending(dispatcher, true, false, SongQueries(limit, 25)) as List<SongEntity2>

    /** One song by id, or null. */
    suspend fun songById(id: Int): SongEntity2? =
        performSuspending(dispatcher, true, false, SongQueries(id, 27)) as SongEntity2?

    /** An album's songs in track order, and an artist's songs (its own and linked ones). */
    suspend fun albumSongs(albumId: Int): List<SongEntity2> =
        performSuspending(dispatcher, true, false, SongQueries(albumId, 15)) as List<SongEntity2>

    suspend fun artistSongs(artistId: Int): List<SongEntity2> =
        performSuspending(dispatcher, true, false, SongQueries(artistId, 12)) as List<SongEntity2>

    /**
     * The favourite songs, most recently favorited first, again whenever one of their tables
     * changes (MediaRepository's one flow of the favourites, under the name it calls).
     */
    fun createTabs(): Flow<List<SongEntity2>> =
        createFlow(dispatcher, false, arrayOf("Favorites", "Songs", "Artists", "Albums"), SongQueryTask(11)) as Flow<List<SongEntity2>>

    /** The cached songs, newest first, again whenever CachedSongs changes. */
    fun observeCachedSongs(): Flow<List<CachedSongEntity>> =
        createFlow(dispatcher, false, arrayOf("CachedSongs"), SongQueryTask(29)) as Flow<List<CachedSongEntity>>

    /** The cached songs, newest first. */
    suspend fun getAllCachedSongs(): List<CachedSongEntity> =
        performSuspending(dispatcher, true, false, SongQueryTask(29)) as List<CachedSongEntity>

    suspend fun deleteAllCachedSongs() {
        performSuspending(dispatcher, false, true, SongQueryTask(27))
    }

    private companion object {
        /** An insert that binds every column with [bindRow]. */
        fun <T : Any> insertOf(sql: String, bindRow: (SQLiteStatement, T) -> Unit) =
            object : EntityInsertAdapter<T>() {
                override fun createQuery() = sql
                override fun bind(statement: SQLiteStatement, entity: T) = bindRow(statement, entity)
            }

        /** An update of rows by key: binds every column, then the key of the WHERE clause at [keyIndex]. */
        fun <T : Any> updateByKey(sql: String, keyIndex: Int, bindRow: (SQLiteStatement, T) -> Unit, key: (T) -> Int) =
            object : EntityDeleteOrUpdateAdapter<T>() {
                override fun createQuery() = sql
                override fun bind(statement: SQLiteStatement, entity: T) {
                    bindRow(statement, entity)
                    statement.bindLong(keyIndex, key(entity).toLong())
                }
            }

        fun bindNullable(statement: SQLiteStatement, index: Int, value: String?) {
            if (value == null) statement.bindNull(index) else statement.bindText(index, value)
        }

        fun bindSong(statement: SQLiteStatement, entity: SongEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.title)
            statement.bindLong(3, entity.artistId.toLong())
            statement.bindLong(4, entity.albumId.toLong())
            statement.bindLong(5, entity.duration.toLong())
            statement.bindText(6, entity.filePath)
            statement.bindLong(7, entity.fileSize)
            statement.bindLong(8, entity.bitrate.toLong())
            statement.bindLong(9, entity.trackNumber.toLong())
            statement.bindLong(10, entity.year.toLong())
            bindNullable(statement, 11, entity.genre)
            statement.bindLong(12, entity.dateAdded)
            statement.bindLong(13, entity.dateModified)
            bindNullable(statement, 14, entity.coverArtPath)
            bindNullable(statement, 15, entity.lyricsPath)
            statement.bindLong(16, entity.source.toLong())
            statement.bindLong(17, entity.protocol.toLong())
            bindNullable(statement, 18, entity.remoteId)
            statement.bindLong(19, entity.mediaStoreId)
            bindNullable(statement, 20, entity.remoteCoverPath)
        }

        fun bindFavorite(statement: SQLiteStatement, entity: FavoriteEntity) {
            statement.bindLong(1, entity.songId.toLong())
            statement.bindLong(2, entity.addedAt)
        }

        fun bindHistory(statement: SQLiteStatement, entity: PlayHistoryEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.songId.toLong())
            statement.bindLong(3, entity.playedAt)
            statement.bindLong(4, entity.playCount.toLong())
        }

        fun bindSession(statement: SQLiteStatement, entity: PlaySessionEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.songId.toLong())
            statement.bindLong(3, entity.playedAt)
            statement.bindLong(4, entity.durationMs)
        }
    }
}
