package unnamed

import com.cybenor.music.kt.data.db.CybeNorDatabase

/** What a Subsonic sync needs: the database. */
class GenreDao(@JvmField val database: CybeNorDatabase)
