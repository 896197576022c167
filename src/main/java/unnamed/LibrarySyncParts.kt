@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * The pieces LibrarySyncCoroutine runs for the library view model: Room's observed queries
 * (QueryFlows), the playlists of the library's database, and the search branch's query flow
 * (j71, the typed text mapped through a Trimmer) with its collecting block (LibrarySyncTask).
 */

/** NeteaseSearchSource's owner: the library view model (LibrarySyncCoroutine hands it over). */
typealias NeteaseSearchViewModel = LibraryViewModel

/** NeteaseSearchSource is a collector of the lists (and of the search text) it routes. */
typealias ItemFilter = FlowCollector<Any?>

/** Room's observed query: the block re-runs whenever one of the tables changes. */
object QueryFlows {
    fun observe(db: RoomDatabase, tables: Array<String>, block: Function1<*, *>): Flow<Any?> =
        createFlow(db, false, tables, block as (SQLiteConnection) -> Any?)
}

/** The playlists of the library's database, re-read whenever they change. */
fun LibraryDao.observeAll(): Flow<List<PlaylistEntity>> = FavoritesDao(dispatcher).observeAll()

/** The upstream flow's values, each mapped through [transform]. */
class j71(
    @JvmField val transform: Function1<Any?, Any?>,
    @JvmField val upstream: Flow<*>,
    completion: Continuation<*>?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { collector.emit(transform(it)) }
    }
}

/** The block of coroutineScope that collects [upstream] into [collector] until it completes. */
class LibrarySyncTask(
    @JvmField val upstream: Flow<*>,
    @JvmField val collector: FlowCollector<Any?>,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (upstream as Flow<Any?>).collect(collector)
    }
}
