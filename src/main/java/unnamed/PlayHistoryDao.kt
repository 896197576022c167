package unnamed

import androidx.room.RoomDatabase

/** DAO of ConnectionProfiles; its queries are the lambdas its callers run on the database. */
class PlayHistoryDao(@JvmField val dispatcher: RoomDatabase)
