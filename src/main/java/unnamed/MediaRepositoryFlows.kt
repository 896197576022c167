package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/**
 * Room's observed query outside a transaction: runs [block] on [database] again whenever one of
 * [tables] changes.
 */
@Suppress("UNCHECKED_CAST")
fun createFlow(database: RoomDatabase, tables: Array<String>, block: Function1<*, *>): Flow<Any?> =
    androidx.room.coroutines.createFlow(database, false, tables, block as (SQLiteConnection) -> Any?)
