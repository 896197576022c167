/*
 * Pages through the server's album list, fetches the songs of those albums, then matches them
 * against the stored library inside one Room transaction and returns the counts. Progress is
 * reported twice here: first with a total of 0, then with the song count once the songs are known.
 * The counters and maps are created here, filled by matchAndSaveEntries, and the counters are read
 * after the transaction returns.
 */
package unnamed

import android.os.SystemClock
import androidx.room.withTransaction
import com.cybenor.music.kt.data.db.CybeNorDatabase
import kotlinx.coroutines.coroutineScope

/**
 * Serves as both the page length and the offset step, so 50 pages cap the list at 10,000 albums.
 */
private const val PAGE_SIZE = 200

/**
 * 专辑库同步 + 匹配 + 写入数据库
 */
internal class AlbumLibrarySync(
    private val progress: (SyncProgress) -> Unit,
    private val subsonicClient: SubsonicClient,
    private val databaseHolder: GenreDao,
) {
    suspend operator fun invoke(): SyncResult {
        val syncStart = SystemClock.elapsedRealtime()
        progress(
            SyncProgress(
                done = 0,
                total = 0
            )
        )

        // 分页拉取专辑列表，最多 50 页；空页或不满一页时结束
        val albums = buildList {
            // return@buildList ends the whole paging loop. For example, 450 albums give pages at
            // offsets 0, 200 and 400, and paging stops on the last page of 50.
            repeat(50) { pageIndex ->
                val response = subsonicClient.request(
                    "getAlbumList2.view?type=alphabeticalByArtist&size=$PAGE_SIZE&offset=${pageIndex * PAGE_SIZE}"
                )
                // A response with no usable albumList2 object counts as an empty page and stops
                // paging.
                val albumList = response["albumList2"] as? JsonObjectNode
                val pageAlbums = albumList?.let { SubsonicClient.arrayElements(it, "album") }
                    ?.map { objectNode ->
                        AlbumEntry(
                            id = SubsonicClient.stringValue(objectNode, "id"),
                            name = SubsonicClient.stringValue(objectNode, "name"),
                            artist = SubsonicClient.stringValue(objectNode, "artist"),
                        )
                    }
                    .orEmpty()

                if (pageAlbums.isEmpty()) return@buildList
                addAll(pageAlbums)
                if (pageAlbums.size < PAGE_SIZE) return@buildList
            }
        }

        val songs = coroutineScope { fetchAlbumSongs(albums, subsonicClient) }
        progress(
            SyncProgress(
                done = 0,
                total = songs.size
            )
        )

        val repository = databaseHolder.database.libraryDao()
        // Entries are indexed by id for lookup during matching; if two entries share an id,
        // associateBy keeps the last one.
        val allEntries = repository.saveEntry()

        val allEntriesById = allEntries.associateBy { it.id }
        val allArtistMap = HashMap<String, String>()
        val allPubserverIdMap = HashMap<String, String>()
        val matchedCounter = Counter()
        val insertedCounter = Counter()
        val progressCounter = Counter()
        // One timestamp is shared by every row written in this sync.
        val currentTime = System.currentTimeMillis()

        val database: CybeNorDatabase = databaseHolder.database
        // All writes happen in a single transaction, so an exception during matching rolls them
        // back and propagates.
        database.withTransaction {
            matchAndSaveEntries(
                entries = songs,
                allEntriesById = allEntriesById,
                allArtistMap = allArtistMap,
                allPubserverIdMap = allPubserverIdMap,
                matchedCounter = matchedCounter,
                insertedCounter = insertedCounter,
                currentTime = currentTime,
                progressCounter = progressCounter,
                progress = progress,
                repository = repository,
            )
        }

        // scanned counts albums, not songs; elapsed time comes from the monotonic clock.
        return SyncResult(
            scanned = albums.size,
            total = songs.size,
            added = insertedCounter.value,
            elapsedMs = SystemClock.elapsedRealtime() - syncStart,
            updated = matchedCounter.value,
        )
    }
}
