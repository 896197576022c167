package unnamed

import android.content.Context
import com.cybenor.music.kt.data.db.CybeNorDatabase

/**
 * What a local library scan works with (the receiver of scanLibrary): the context for MediaStore,
 * the database and its song DAO, the scan settings and the reader of SAF-picked files.
 */
class LibraryRepository(
    @JvmField val context: Context,
    @JvmField val db: CybeNorDatabase,
    @JvmField val repository: LibraryDao,
    @JvmField val settings: FolderStore,
    @JvmField val safScanner: SystemClock2
) {
    val songDao: LibraryDao get() = repository

    /** The database under the name the detail screens' loaders use. */
    val database: CybeNorDatabase get() = db
}
