package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The SQL lambdas that a DAO call hands to [QueryRunner]: the case-switched [LambdaDispatcher]. */
typealias SqlStatementTask = LambdaDispatcher

/** The Room database that a [LibraryDao] runs its statements on. */
val LibraryDao.database: RoomDatabase get() = dispatcher

/**
 * Runs a statement block (a Function1 taking the connection) on [database] through Room, for
 * callers that hold a continuation: returns the result, or COROUTINE_SUSPENDED while it runs.
 */
object QueryRunner {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun run(continuation: Continuation<Any?>, block: Function1<*, *>, database: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
        suspend { performSuspending(database, readOnly, inTransaction, block as (SQLiteConnection) -> Any?) }
            .startCoroutineUninterceptedOrReturn(continuation)
}
