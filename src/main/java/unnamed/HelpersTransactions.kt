package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/**
 * Runs a DAO query block (a Function1 taking the connection) on [database] through Room, with the
 * read-only and transaction flags passed on as given.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> Helpers.Companion.runInTransactionWithFlags(
    block: Function1<*, *>,
    database: RoomDatabase,
    readOnly: Boolean,
    inclusive: Boolean
): T = performSuspending(database, readOnly, inclusive, block as (SQLiteConnection) -> T)

/**
 * The same run, called on the database itself (the metadata backfill reads its track, folder and
 * album lists this way); the caller names the result type.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> RoomDatabase.runInTransactionWithFlags(
    block: Function1<*, *>,
    readOnly: Boolean,
    inTransaction: Boolean
): T = performSuspending(this, readOnly, inTransaction, block as (SQLiteConnection) -> T)
