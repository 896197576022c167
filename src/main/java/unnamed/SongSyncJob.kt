/*
 * Turns remote songs into SongEntity rows and saves them through the repository in batches of at
 * most 500. For each song it resolves an artist id and then an album id. It checks the caller's
 * shared caches first, then queries the repository, and inserts a row when the query returns null.
 * The resolved id goes back into the cache so later songs skip the query. Songs found in
 * remoteRefs keep their local id and added time and count as updated; all others count as new. The
 * shared syncCounter drives progress reports.
 */
package unnamed

import java.util.ArrayList

class SongSyncJob(private val songs: List<Song>, private val artistIds: HashMap<String, Any>, private val albumIds: HashMap<String, Any>, private val remoteRefs: LinkedHashMap<String, RemoteSongEntry>, private val newCounter: Counter, private val updatedCounter: Counter, private val timestamp: Long, private val syncCounter: Counter, private val progress: (SyncProgress) -> Unit, private val repository: LibraryDao) {
    suspend fun run() {
        // The capacity is capped at the flush size, so a long list never preallocates more than
        // one batch.
        val capacity = minOf(songs.size, 500)
        val destination = ArrayList<SongEntity>(capacity)
        val iterator = songs.iterator()

        while (iterator.hasNext()) {
            val song = iterator.next()
            // Songs with a blank id are not counted, not reported and not saved.
            if (song.id.isBlank()) continue
            val artistName = song.artist
            var artistId: Any? = artistIds.get(artistName)
            if (artistId == null) {
                if (!artistName.isBlank()) {
                    val input = repository.dispatcher
                    val existing = Helpers.runInTransactionWithFlags<Any?>(ActionDispatcher2(artistName, 7), input, true, false) as Int?
                    // Unknown artists are inserted and get the new row id
                    artistId = existing ?: (Helpers.runInTransactionWithFlags<Any?>(LambdaDispatcher(repository, ArtistEntity(artistName), 1), input, false, true) as Number).toLong().toInt()
                } else {
                    // A blank artist name maps to id 0 with no database call, and that 0 is cached
                    // like any other id.
                    artistId = 0
                }
                artistIds.put(artistName, artistId)
            }
            val artistIdInt = (artistId as Number).toInt()
            val albumName = song.album
            // The key pairs artist id with album name, for example "12:Blue", so same-named albums
            // by different artists resolve separately.
            val albumKey = "$artistIdInt:$albumName"
            var albumIdObj: Any? = albumIds.get(albumKey)
            if (albumIdObj == null) {
                albumIdObj = if (albumName.isBlank()) {
                    // A blank album name maps to id 0 without a query.
                    0
                } else {
                    val input = repository.dispatcher
                    val existing = Helpers.runInTransactionWithFlags<Any?>(SongDatabaseAction(albumName, artistIdInt, 1), input, true, false) as Int?
                    // Unknown albums are inserted and get the new row id
                    existing ?: (Helpers.runInTransactionWithFlags<Any?>(LambdaDispatcher(repository, AlbumEntity(title = albumName, name = albumName, artist = song.artist, coverArtPath = song.coverUri, year = 0, artistId = artistIdInt, releaseYear = 0), 3), input, false, true) as Number).toLong().toInt()
                }
                albumIds.put(albumKey, albumIdObj)
            }
            val remoteRef = remoteRefs.get(song.id)
            val counter = if (remoteRef == null) newCounter else updatedCounter
            counter.value += 1
            // Unknown songs get local id 0 and the sync timestamp as their added time; known songs
            // keep both values from their remote entry.
            val entity = SongEntity(
                remoteRef?.localId ?: 0,
                song.title,
                artistIdInt,
                (albumIdObj as Number).toInt(),
                song.duration,
                song.path,
                song.size,
                song.bitrate,
                0,
                0,
                null,
                remoteRef?.addedAt ?: timestamp,
                timestamp,
                song.coverUri,
                null,
                1,
                1,
                song.id,
                0L,
                null
            )
            destination.add(entity)
            val increment = syncCounter.value + 1
            syncCounter.value = increment
            // Starting from 0 with 45 songs, reports fire at 20, 40 and 45. Skipped songs never
            // raise the count, though, so the final report can be missed.
            if (increment % 20 == 0 || increment == songs.size) {
                progress.invoke(SyncProgress(syncCounter.value, songs.size))
            }
            // Clearing after each save reuses the buffer: 1200 songs are saved as 500, 500 and
            // then 200 after the loop.
            if (destination.size >= 500) {
                repository.saveAll(destination)
                destination.clear()
            }
        }
        if (!destination.isEmpty()) {
            repository.saveAll(destination)
        }
    }
}
