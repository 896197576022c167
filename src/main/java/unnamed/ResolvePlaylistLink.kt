/*
 * Resolves a playlist link or bare id to a remote playlist and imports it into the local library,
 * matching its tracks against songs already stored. invokeSuspend extracts the id, fetches the
 * playlist and builds a TrackIndex of local songs. The index, the counters and the caches then go
 * to LibraryWriter.upsertImportedPlaylist inside one database transaction. That call fills the
 * counters and the failed list, which are read afterwards to build the PlaylistMirrorResult.
 */
package unnamed

import androidx.room.withTransaction

internal class ResolvePlaylistLink(
    private val url: String,
    private val source: PlaylistRepository,
    private val listener: PlaylistMirrorListener,
) {
    suspend fun invokeSuspend(): PlaylistMirrorResult {
        val link = url.trim()
        // A bare id is taken as a whole; otherwise the id is the first group of a link pattern.
        val id = if (link.isEmpty()) {
            null
        } else {
            // bareId must match the whole trimmed string, while the link patterns may match
            // anywhere in it; empty input or no match throws INVALID_LINK.
            PlaylistLinkPatterns.bareId.matchEntire(link)?.value
                ?: PlaylistLinkPatterns.link.find(link)?.groupValues?.get(1)
                ?: PlaylistLinkPatterns.altLink.find(link)?.groupValues?.get(1)
        } ?: throw PlaylistMirrorException(PlaylistMirrorError.INVALID_LINK)
        // Both checks run before any database access, so a null fetch or an empty track list
        // writes nothing.
        val src = source.neteaseRepository.fetchPlaylist(id, null)
            ?: throw PlaylistMirrorException(PlaylistMirrorError.FETCH_FAILED)
        if (src.tracks.isEmpty()) throw PlaylistMirrorException(PlaylistMirrorError.EMPTY_PLAYLIST)

        val localDao = source.database.libraryDao()
        val favDao = source.database.favoritesDao()
        val local = localDao.getAllSongs().map {
            TrackEntry(it.id, it.stableKey, it.title, it.artist)
        }
        // Index local tracks by "title|artist" keys and by normalized title.
        val index = TrackIndex()
        index.byKey = HashMap(local.size * 2)
        index.byTitle = HashMap(local.size * 2)
        for (track in local) {
            // Separators become spaces before normalizing; a title that normalizes to empty is
            // never indexed.
            val title = TrackKeys.normalizeTitle(TrackKeys.separatorRegex.replace(track.title, " "))
            if (title.isEmpty()) continue
            val artist = TrackKeys.artistKey(track.artist)
            // putIfAbsent keeps the first local song for a key, so of two songs with equal title
            // and artist the earlier one from getAllSongs wins.
            index.byKey.putIfAbsent("$title|$artist", track)
            if (artist.isNotEmpty()) {
                val altArtist = TrackKeys.altArtistKey(track.artist)
                    .takeIf { it.isNotEmpty() && it != artist }
                if (altArtist != null) {
                    index.byKey.putIfAbsent("$title|$altArtist", track)
                }
            }
            // byTitle keeps every song with that title, in library order.
            index.byTitle.getOrPut(title) { ArrayList() }.add(track)
        }
        // associateBy keeps the last entry when names repeat.
        val namedBefore = localDao.getNamedEntries().associateBy { it.name }
        val localCreates = Counter()
        val adds = Counter()
        val failures = Counter()
        val failed = ArrayList<TrackStyle>(src.tracks.size)
        val failedKeys = HashMap<String, String>()
        val resolvedCache = HashMap<String, String>()
        val startedAt = System.currentTimeMillis()
        val total = src.tracks.size

        val playlistId = source.database.withTransaction {
            LibraryWriter.upsertImportedPlaylist(
                src,
                index,
                localCreates,
                failed,
                namedBefore,
                adds,
                failedKeys,
                resolvedCache,
                localDao,
                startedAt,
                failures,
                total,
                listener,
                source,
                favDao
            )
        }

        // The name is read back after the transaction, falling back to the remote name if no row
        // is found.
        val finalName = source.database.favoritesDao().getPlaylistById(playlistId)?.name ?: src.name
        val mirrored = failed.distinct().size
        // Remote tracks not returned by the fetch, floored at zero; trackCount 1200 with 1000
        // tracks gives 200.
        val truncated = (src.trackCount - total).coerceAtLeast(0)
        return PlaylistMirrorResult(
            playlistId,
            finalName,
            mirrored,
            localCreates.value,
            adds.value,
            failures.value,
            truncated
        )
    }
}
