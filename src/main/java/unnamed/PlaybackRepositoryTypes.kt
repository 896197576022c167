package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/** The merged DAO lambdas that take an id or limit and a kind byte (playlist song ids, chat page, ...). */
typealias IdFilter = SongQueries

/**
 * Runs one of the repository's database lambdas (a Function1 taking the connection) through Room,
 * with the read-only and transaction flags as given, and returns what the lambda returns.
 */
object CoroutineRunner {
    @Suppress("UNCHECKED_CAST")
    suspend fun runInTransactionWithFlags(
        block: Function1<*, *>,
        database: RoomDatabase,
        readOnly: Boolean,
        inTransaction: Boolean
    ): Any? = performSuspending(database, readOnly, inTransaction, block as (SQLiteConnection) -> Any?)
}

object DateFormats {
    /** The file-name key of an artist's cover: characters a file name can't hold become '_'. */
    @JvmStatic
    fun toCoverKey(artist: String): String = artist.replace(Regex("[\\\\/:*?\"<>|]"), "_").trim()
}

/** A backed-up artist cover: the artist's name and the cover's file (name or path). */
data class ArtistTitle(val artistName: String, val fileName: String) {
    /** The two strings under the names of a pair (RangeStatsLoader's date range: from, to). */
    val first: String
        get() = artistName
    val second: String
        get() = fileName
}

/** One stored chat message as backup reads and restores it. */
data class ChatMessageItem(val id: Int, val timestamp: Long, val role: String, val content: String)

/** Artist metadata: name, gender, birthday, region, description. */
data class SongEntry(val title: String, val artist: String?, val album: String?, val path: String?, val id: String?)

/** A favourite: song id, its title and artist, and when it was added. */
data class AlbumItem(val id: Int, val artistId: String?, val name: String?, val releaseType: Long)

/** A library song as restore matches it: title, artist and id. */
data class ArtistBio(val altArtistId: String, val artists: String, val id: Int)

data class ArtistBioRow(val label: String, val bio: String, val remoteCoverIds: Int)

/** A playlist song: playlist id, song id, song title and artist, position. */
data class RemoteTrack(val id: Int, val albumId: Int, val updatedAt: String?, val remoteUri: String?, val artistId: Int)

data class RemoteTrackRow(val id: Int, val albumId: Int, val updatedAt: String?, val remoteUri: String?, val artistId: Int)

/** A play-history record: song id, song title and artist, play count, last played. */
data class TrackStats(val id: Int, val timeSeconds: String?, val startOffset: String?, val likeType: Int, val audibleType: Long)

data class TrackStatsRow(val providerId: Int, val trackCount: String?, val durationSeconds: String?, val likeType: Int, val releaseType: Long)

/** A playlist: id, name, created, updated, song count, system flag, sort order. */
data class TrackDetails(
    val id: Int,
    val title: String,
    val artist: Long,
    val album: Long,
    val releaseType: Int,
    val genre: Boolean,
    val year: Int
)

data class TrackDetailsRow(
    val id: Int,
    val title: String,
    val artist: Long,
    val album: Long,
    val path: Int,
    val label: Boolean,
    val coverUrl: Int
)
