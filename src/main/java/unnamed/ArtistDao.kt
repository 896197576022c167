package unnamed

import com.cybenor.music.kt.data.db.CybeNorDatabase

/** Artist access on the database. */
class ArtistDao(@JvmField val database: CybeNorDatabase)
