package unnamed

import androidx.sqlite.SQLiteConnection

// The pieces of the NetEase playlist import (TrackMatcher, ResolvePlaylistLink) that the first
// commit names but does not declare.

/** A local song as the import matches it: id, duration in seconds, title and artist. */
class LocalSong(
    @JvmField val id: Int,
    @JvmField val duration: Int,
    @JvmField val title: String,
    @JvmField val artist: String,
)

/** ResolvePlaylistLink's name for LocalSong. */
typealias TrackEntry = LocalSong

/**
 * The local library indexed for the import: by "title|artist" key (the first song wins a key) and
 * by normalized title.
 */
class LocalSongIndex {
    @JvmField
    var byKey: HashMap<String, LocalSong> = HashMap()

    @JvmField
    var byTitle: HashMap<String, ArrayList<LocalSong>> = HashMap()

    val byTitleAndArtist: HashMap<String, LocalSong> get() = byKey
}

/** ResolvePlaylistLink's name for LocalSongIndex. */
typealias TrackIndex = LocalSongIndex

/** A song that already carries a remote key ("netease:ID"): its id, and the key as name. */
class NamedEntry(@JvmField val id: Int, @JvmField val name: String)

/** The text keys the import compares titles and artists by. */
object TextNormalizer {
    /** Separators between words and names; each match becomes a space. */
    @JvmField
    val pattern = Regex("[\\s\\u3000_·・\\-–—~]+")

    private val bracketed = Regex("[(\\[（【《<][^)\\]）】》>]*[)\\]）】》>]")
    private val artistSplit = Regex("\\s*(?:/|&|,|，|、|;|；|\\bfeat\\.?|\\bft\\.?|\\bx\\b)\\s*", RegexOption.IGNORE_CASE)
    private val dropped = Regex("[\\s\\p{Punct}\\p{IsPunctuation}]+")

    /** Lower case, without bracketed parts (versions, "Live"), spaces and punctuation. */
    @JvmStatic
    fun normalizeTitle(title: String): String =
        dropped.replace(bracketed.replace(title.lowercase(), ""), "")

    /** Lower case, without spaces and punctuation; all artists of the string stay in. */
    @JvmStatic
    fun normalizeArtist(artist: String): String =
        dropped.replace(pattern.replace(artist.lowercase(), " "), "")

    /** The first artist of a list such as "A / B" or "A feat. B", normalized. */
    @JvmStatic
    fun primaryArtist(artist: String): String =
        normalizeArtist(artistSplit.split(artist.trim()).firstOrNull { it.isNotBlank() } ?: "")

    // The same keys under the names ResolvePlaylistLink uses.
    val separatorRegex: Regex get() = pattern

    fun artistKey(artist: String): String = normalizeArtist(artist)

    fun altArtistKey(artist: String): String = primaryArtist(artist)
}

/** ResolvePlaylistLink's name for TextNormalizer. */
typealias TrackKeys = TextNormalizer

/** Where a NetEase song that the import creates is played from: the song's outer URL. */
object TrackPaths {
    @JvmStatic
    fun forId(id: Long): String = NeteasePlaylistRepository.outerFallbackUrl(id)
}

/** The DAO blocks the import runs: the entity inserts of LibraryDao (kinds 1, 3 and 4). */
typealias EntityInsert = LambdaDispatcher

/** Look-ups by text: kind 6 searches songs, kind 7 finds an artist's id by name. */
typealias NameQuery = ActionDispatcher2

/** Kind 1 finds an album's id by title and artist id. */
typealias AlbumQuery = SongDatabaseAction

/** Playlist writes on the database of a PlaylistRepository; kind 0 inserts a playlist and returns its id. */
class PlaylistWrite(
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Byte,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        when (kind.toInt()) {
            else -> {
                val playlists = receiver as PlaylistRepository
                return playlists.database.favoritesDao().playlistInsert.insertAndReturnId(connection, payload as PlaylistEntity)
            }
        }
    }
}

/**
 * The write step of the import, under the name ResolvePlaylistLink calls it by (inside one Room
 * transaction): TrackMatcher with the ids of the songs, the artist and album caches, the service
 * as the playlist writer and a SongIdGenerator on the same database for the playlist's name.
 * Returns the new playlist's id.
 */
object LibraryWriter {
    @Suppress("UNCHECKED_CAST")
    suspend fun upsertImportedPlaylist(
        playlist: PlaylistDetail,
        index: LocalSongIndex,
        matchedCount: Counter,
        songIds: ArrayList<*>,
        existingByKey: Map<String, NamedEntry>,
        linkedCount: Counter,
        artistIds: HashMap<String, *>,
        albumIds: HashMap<String, *>,
        repository: LibraryDao,
        now: Long,
        createdCount: Counter,
        total: Int,
        onProgress: ProgressReporter,
        playlists: PlaylistRepository,
        @Suppress("UNUSED_PARAMETER") favorites: FavoritesDao,
    ): Int = TrackMatcher(
        playlist, index, matchedCount, songIds as ArrayList<Int>,
        existingByKey as? LinkedHashMap<String, NamedEntry> ?: LinkedHashMap(existingByKey),
        linkedCount, artistIds as HashMap<String, Int>, albumIds as HashMap<String, Int>, repository, now,
        createdCount, total, onProgress, SongIdGenerator(playlists.database, playlists.neteaseRepository), playlists,
    ).invoke()
}

/** ResolvePlaylistLink's names for the import's failure and its reasons. */
typealias PlaylistMirrorException = ImportException
typealias PlaylistMirrorError = ImportErrorKind

/** The import's progress callback: (done, total). */
typealias PlaylistMirrorListener = ProgressReporter

/** The local ids of the songs an import puts in its playlist. */
typealias TrackStyle = Int

/**
 * A finished import: the playlist's id and name, the songs it holds, how many were matched to
 * local songs, linked and created, and how many tracks the host counted but did not return.
 */
data class PlaylistMirrorResult(
    @JvmField val playlistId: Int,
    @JvmField val name: String,
    @JvmField val songCount: Int,
    @JvmField val matchedCount: Int,
    @JvmField val linkedCount: Int,
    @JvmField val createdCount: Int,
    @JvmField val truncatedCount: Int,
)

/**
 * The shapes of a NetEase playlist link: a bare id, a page link with "playlist?id=N" (also with
 * "#/" or "/m/" before it), and the short form "playlist/N".
 */
object PlaylistLinkPatterns {
    @JvmField
    val bareId = Regex("\\d+")

    @JvmField
    val link = Regex("playlist\\?(?:[^#\\s]*&)?id=(\\d+)")

    @JvmField
    val altLink = Regex("playlist/(\\d+)")
}
