package unnamed

import androidx.room.RoomDatabase

/** DAO used by backup and restore; its queries are the lambdas its callers run on the database. */
class PlaylistDao(@JvmField val coroutineContext: RoomDatabase)
