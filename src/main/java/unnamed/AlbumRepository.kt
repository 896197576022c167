package unnamed

import com.cybenor.music.kt.data.db.CybeNorDatabase

/** What an SMB sync needs: the database and the holder of the shared SMB proxy. */
class AlbumRepository(
    @JvmField val database: CybeNorDatabase,
    @JvmField val serverHolder: ScanWorkerFactory,
)

/** Holds the one SMB proxy shared by all scans (Hilt singleton). */
class ScanWorkerFactory {
    @JvmField
    var server: SmbServer? = null
}
