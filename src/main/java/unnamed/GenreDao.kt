package unnamed

import androidx.room.util.performSuspending
import com.cybenor.music.kt.data.db.CybeNorDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore

/** What a Subsonic sync needs: the database. */
class GenreDao(@JvmField val database: CybeNorDatabase)

/**
 * One song of a Subsonic album (getAlbum.view): server id, tags, the stream URL the player opens,
 * size, and the cover-art URL.
 */
data class Song(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val artist: String,
    @JvmField val album: String,
    @JvmField val duration: Int,
    @JvmField val path: String,
    @JvmField val size: Long,
    @JvmField val bitrate: Int,
    @JvmField val coverUri: String?,
)

/**
 * The songs of every album in album order, fetched in parallel, four albums at a time
 * (safeListCall); an album that fails to load gives no songs.
 */
internal suspend fun CoroutineScope.fetchAlbumSongs(albums: List<AlbumEntry>, client: SubsonicClient): List<Song> {
    val permits = Semaphore(4)
    return albums.map { album -> async(Dispatchers.IO) { safeListCall(permits, client, album) } }.awaitAll().flatten()
}

/**
 * Writes the fetched songs (SongSyncJob): each artist and album is looked up by name (inserted
 * when unknown, cached in the maps), songs already stored under their remote id keep their row id
 * and date added and count as matched, the rest are inserted and counted as new.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun matchAndSaveEntries(
    entries: List<Song>,
    allEntriesById: Map<String, RemoteSongEntry>,
    allArtistMap: HashMap<String, String>,
    allPubserverIdMap: HashMap<String, String>,
    matchedCounter: Counter,
    insertedCounter: Counter,
    currentTime: Long,
    progressCounter: Counter,
    progress: (SyncProgress) -> Unit,
    repository: LibraryDao,
) = SongSyncJob(
    entries, allArtistMap as HashMap<String, Any>, allPubserverIdMap as HashMap<String, Any>, LinkedHashMap(allEntriesById),
    insertedCounter, matchedCounter, currentTime, progressCounter, progress, repository,
).run()

/** The id of the artist of this name, inserted when unknown; 0 for a blank name. */
internal suspend fun LibraryDao.artistIdFor(name: String): Int =
    if (name.isBlank()) 0 else {
        performSuspending(dispatcher, true, false, ActionDispatcher2(name, 7)) as Int?
            ?: performSuspending(dispatcher, false, true) { connection ->
                playlistStore.insertAndReturnId(connection, ArtistEntity(name))
            }.toInt()
    }
