package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/** DAO of Playlists and PlaylistSongs. */
class FavoritesDao(@JvmField val database: RoomDatabase) {

    @JvmField
    val playlistInsert = object : EntityInsertAdapter<PlaylistEntity>() {
        override fun createQuery() = "INSERT OR ABORT INTO `Playlists` (`Id`,`Name`,`CreatedAt`,`UpdatedAt`,`SongCount`,`IsSystem`,`SortOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) = bindPlaylist(statement, entity)
    }

    /** All playlists, system ones first, then by sort order and creation time. */
    fun observeAll(): Flow<List<PlaylistEntity>> =
        createFlow(database, false, arrayOf("Playlists"), SwitchInvoker(4)) as Flow<List<PlaylistEntity>>

    suspend fun getPlaylistById(playlistId: Int): PlaylistEntity? =
        performSuspending(database, true, false, DaoStatements(playlistId, null, 9)) as PlaylistEntity?

    /** Stores a new playlist and returns its id. */
    suspend fun createPlaylist(playlist: PlaylistEntity): Long =
        performSuspending(database, false, true) { connection -> playlistInsert.insertAndReturnId(connection, playlist) }

    /** Appends songs after the last position; songs already in the playlist are skipped. */
    suspend fun addSongs(playlistId: Int, songIds: List<Int>) {
        performSuspending(database, false, true, DaoStatements(playlistId, songIds, 11))
    }

    suspend fun removeSong(playlistId: Int, songId: Int) {
        performSuspending(database, false, true, DaoStatements(playlistId, songId, 3))
    }

    suspend fun clearSongs(playlistId: Int) {
        performSuspending(database, false, true, DaoStatements(playlistId, null, 4))
    }

    suspend fun deleteById(playlistId: Int) {
        performSuspending(database, false, true, DaoStatements(playlistId, null, 5))
    }

    /** Songs of a playlist in position order, re-read whenever the tables change. */
    fun songsOf(playlistId: Int): Flow<List<SongEntity2>> =
        createFlow(database, false, arrayOf("PlaylistSongs", "Songs", "Artists", "Albums"), DaoStatements(playlistId, null, 10)) as Flow<List<SongEntity2>>
}

/** Binds a Playlists row's columns in table order (the Playlists inserts and update of both DAOs). */
internal fun bindPlaylist(statement: SQLiteStatement, entity: PlaylistEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.name)
    statement.bindLong(3, entity.createdAt)
    statement.bindLong(4, entity.updatedAt)
    statement.bindLong(5, entity.songCount.toLong())
    statement.bindLong(6, if (entity.isSystem) 1L else 0L)
    statement.bindLong(7, entity.sortOrder.toLong())
}
