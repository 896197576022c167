package unnamed

import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow

/** Room's observed query under the name the remote-music view model calls it by (see createFlow). */
object u10 {
    @JvmStatic
    fun z(database: RoomDatabase, tables: Array<String>, block: Function1<*, *>): Flow<Any?> = createFlow(database, tables, block)
}

/** The song queries run as library flows (SongQueryTask kinds). */
typealias LibraryQuery = SongQueryTask

/** The song DAO's database, as the remote-music view model reads it. */
val LibraryDao.db: RoomDatabase get() = dispatcher

/**
 * Counters of a cover fill (CoverFillTask): songs looked at, covers saved, songs without a cover,
 * time taken in ms and failures.
 */
data class SizeSummary(
    @JvmField val added: Int,
    @JvmField val updated: Int,
    @JvmField val removed: Int,
    @JvmField val bytes: Long,
    @JvmField val failed: Int,
)

/** The cover fill's result under the name CoverFillTask returns it by. */
typealias EmptyResult = SizeSummary
