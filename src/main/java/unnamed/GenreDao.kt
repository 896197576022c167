package unnamed

import androidx.room.util.performSuspending
import com.cybenor.music.kt.data.db.CybeNorDatabase
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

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

/** The songs of every album, fetched album by album in parallel, in album order. */
internal suspend fun CoroutineScope.fetchAlbumSongs(albums: List<AlbumEntry>, client: SubsonicClient): List<Song> =
    albums.map { album ->
        async(Dispatchers.IO) {
            val node = client.request("getAlbum.view?id=" + URLEncoder.encode(album.id, "UTF-8"))["album"] as? JsonObject
            node?.let { SubsonicClient.arrayElements(it, "song") }.orEmpty().map { song ->
                val id = SubsonicClient.stringValue(song, "id")
                val coverArt = SubsonicClient.stringValue(song, "coverArt")
                Song(
                    id = id,
                    title = SubsonicClient.stringValue(song, "title"),
                    artist = SubsonicClient.stringValue(song, "artist").ifEmpty { album.artist },
                    album = SubsonicClient.stringValue(song, "album").ifEmpty { album.name },
                    duration = (song["duration"] as? JsonPrimitive)?.intOrNull ?: 0,
                    path = client.buildUrl("stream.view?id=" + URLEncoder.encode(id, "UTF-8")),
                    size = (song["size"] as? JsonPrimitive)?.longOrNull ?: 0L,
                    bitrate = (song["bitRate"] as? JsonPrimitive)?.intOrNull ?: 0,
                    coverUri = if (coverArt.isEmpty()) null else client.buildUrl("getCoverArt.view?id=" + URLEncoder.encode(coverArt, "UTF-8")),
                )
            }
        }
    }.awaitAll().flatten()

/**
 * Writes the fetched songs: each artist and album is looked up by name (inserted when unknown,
 * cached in the maps as id text), songs already stored under their remote id keep their row id
 * and date added and count as matched, the rest are inserted and counted as new. Songs are saved
 * in batches of 500; progress is reported every 20 songs and at the end.
 */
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
) {
    val batch = ArrayList<SongEntity>(minOf(entries.size, 500))
    for (song in entries) {
        // Songs without an id are dropped and counted by no counter.
        if (song.id.isBlank()) continue
        val artistId = allArtistMap[song.artist]?.toInt()
            ?: repository.artistIdFor(song.artist).also { allArtistMap[song.artist] = it.toString() }
        val albumId = allPubserverIdMap[song.album]?.toInt()
            ?: repository.albumIdFor(song.album, song.artist, artistId, song.coverUri).also { allPubserverIdMap[song.album] = it.toString() }
        val stored = allEntriesById[song.id]
        if (stored == null) insertedCounter.value++ else matchedCounter.value++
        batch.add(
            SongEntity(
                stored?.localId ?: 0, song.title, artistId, albumId, song.duration, song.path, song.size,
                song.bitrate, 0, 0, null, stored?.addedAt ?: currentTime, currentTime, song.coverUri, null,
                1, SourceType.Navidrome.ordinal, song.id, 0L, null,
            )
        )
        progressCounter.value++
        if (progressCounter.value % 20 == 0 || progressCounter.value == entries.size) {
            progress(SyncProgress(progressCounter.value, entries.size))
        }
        if (batch.size >= 500) {
            repository.saveAll(batch)
            batch.clear()
        }
    }
    if (batch.isNotEmpty()) repository.saveAll(batch)
}

/** The id of the artist of this name, inserted when unknown; 0 for a blank name. */
internal suspend fun LibraryDao.artistIdFor(name: String): Int =
    if (name.isBlank()) 0 else {
        performSuspending(dispatcher, true, false, ActionDispatcher2(name, 7)) as Int?
            ?: performSuspending(dispatcher, false, true) { connection ->
                playlistStore.insertAndReturnId(connection, ArtistEntity(name))
            }.toInt()
    }

/** The id of the album of this title and artist, inserted when unknown; 0 for a blank title. */
internal suspend fun LibraryDao.albumIdFor(title: String, artist: String, artistId: Int, cover: String?): Int =
    if (title.isBlank()) 0 else {
        performSuspending(dispatcher, true, false, SongDatabaseAction(title, artistId, 1)) as Int?
            ?: performSuspending(dispatcher, false, true) { connection ->
                sessionStore.insertAndReturnId(
                    connection,
                    AlbumEntity(title = title, name = title, artist = artist, coverArtPath = cover, year = 0, artistId = artistId, releaseYear = 0),
                )
            }.toInt()
    }
