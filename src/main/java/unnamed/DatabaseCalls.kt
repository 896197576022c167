package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/**
 * The callers' name for Room's suspending run of a DAO query block (a Function1 taking the
 * connection) on a database, with the read-only and transaction flags passed on as given.
 */
object DatabaseCalls {
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> runInTransactionWithFlags(
        block: Function1<*, *>,
        database: RoomDatabase,
        readOnly: Boolean,
        inTransaction: Boolean
    ): T = performSuspending(database, readOnly, inTransaction, block as (SQLiteConnection) -> T)

    /** The same run where the caller casts the result itself. */
    suspend fun perform(block: Function1<*, *>, database: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
        runInTransactionWithFlags<Any?>(block, database, readOnly, inTransaction)
}
