/*
 * Room access to the stored assistant chat. Inserts go through the adapter. Every other query is a
 * DaoStatements or SongQueries body, chosen by its kind. Each call runs through performSuspending:
 * the reads are read-only and run outside a transaction, while the insert and the trim write
 * inside one.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/** DAO of ChatMessageRecord, the stored assistant chat. */
class LyricsDao(@JvmField val coroutineContext: RoomDatabase) {

    @JvmField
    val messageInsert = object : EntityInsertAdapter<ChatMessageEntity>() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id; a non-zero id
        // that already exists makes INSERT OR ABORT fail.
        override fun createQuery() = "INSERT OR ABORT INTO `ChatMessageRecord` (`Id`,`Role`,`Content`,`Timestamp`) VALUES (nullif(?, 0),?,?,?)"
        override fun bind(statement: SQLiteStatement, entity: ChatMessageEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.role)
            statement.bindText(3, entity.content)
            statement.bindLong(4, entity.timestamp)
        }
    }

    /**
     * Returns the row id that SQLite assigned, or the given id when it was not 0.
     */
    suspend fun insert(message: ChatMessageEntity): Long =
        performSuspending(coroutineContext, false, true) { connection -> messageInsert.insertAndReturnId(connection, message) }

    suspend fun count(): Int =
        performSuspending(coroutineContext, true, false, DaoStatements(0, null, 6)) as Int

    /** Deletes all but the newest 1000 messages. */
    suspend fun trimOldest() {
        performSuspending(coroutineContext, false, true, DaoStatements(1000, null, 7))
    }

    /** The newest limit messages, oldest first. */
    suspend fun loadRecent(limit: Int): List<ChatMessageEntity> =
        performSuspending(coroutineContext, true, false, SongQueries(limit, 3)) as List<ChatMessageEntity>

    /** The limit messages right before beforeId, oldest first. */
    suspend fun loadOlderPage(beforeId: Int, limit: Int): List<ChatMessageEntity> =
        performSuspending(coroutineContext, true, false, DaoStatements(beforeId, limit, 8)) as List<ChatMessageEntity>
}
