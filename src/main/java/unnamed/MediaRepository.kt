/*
 * Wraps the library database, favorites store, player and download scheduler behind suspend calls
 * and flows. Four of the six methods go through Helpers.runInTransactionWithFlags on the library
 * dispatcher: reads are read-only, and library refreshes are writable. Stored rows become playback
 * items or song details, falling back to player state or a content resolver lookup. All flows are
 * built once, in declaration order, when the repository is constructed.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * connectionContext is not kept as a property; it is read only while profilesFlow is initialized.
 */
class MediaRepository(
    val database: LibraryDao,
    val settings: FavoritesDao,
    val context: AndroidContextWrapper,
    val preferences: NeteaseLyricsLoader?,
    val clock: AudioCache,
    val playbackQueue: PlaybackController,
    val downloadScheduler: DownloadScheduler,
    connectionContext: PlayHistoryDao
) {

    suspend fun refreshLibrary() {
        val queryBuilder = database.dispatcher
        // The four writable transactions share one dispatcher and are issued in a fixed order,
        // each call returning before the next starts.
        Helpers.runInTransactionWithFlags<Any?>(
            SongQueryTask(0),
            queryBuilder,
            readOnly = false,
            inclusive = true
        )
        Helpers.runInTransactionWithFlags<Any?>(
            SongQueryTask(1),
            queryBuilder,
            readOnly = false,
            inclusive = true
        )
        Helpers.runInTransactionWithFlags<Any?>(
            QueryDispatcher(28),
            queryBuilder,
            false,
            true
        )
        Helpers.runInTransactionWithFlags<Any?>(
            QueryDispatcher(29),
            queryBuilder,
            false,
            true
        )
    }

    /**
     * Returns the non-blank lyric line texts for this id, or an empty list when neither the
     * database nor the player holds the song or no lyrics load.
     */
    suspend fun loadPlaylistPaths(playlistId: Int): List<String> {
        val cached = Helpers.runInTransactionWithFlags(
            SongQueries(playlistId, 24),
            database.dispatcher,
            true,
            false
        ) as SongEntity?

        val song = cached?.let {
            // Out-of-range stored indices fall back to defaults, so a protocol of -1 gives WebDAV
            // and an out-of-range source gives SortMode.Local.
            val src = if (it.protocol in SourceType.entries.indices) SourceType.entries[it.protocol] else SourceType.WebDAV
            val sort = if (it.source in SortMode.entries.indices) SortMode.entries[it.source] else SortMode.Local
            PlaybackItem(it.id, it.title, "", "", it.duration, it.filePath, it.fileSize, it.bitrate, it.trackNumber, it.year, it.genre, it.coverArtPath, it.lyricsPath, sort, src, it.remoteId, it.remoteCoverPath, it.mediaStoreId)
        } ?: run {
            // Not stored: fall back to the item the player currently holds
            (playbackQueue.state.value as PlayerState).current?.takeIf { it.id == playlistId }
        }
        if (song == null) return emptyList()

        // Lyrics load on the IO dispatcher in Auto mode, and a null result ends the call with an
        // empty list.
        val lyrics = withContext(
            Dispatchers.IO,
            SuspendTaskCoroutine(song, LyricsSourceMode.Auto, preferences, null)
        ) ?: return emptyList()

        return lyrics.lines.map { (it as LyricLine).text }.filter { !it.isBlank() }
    }

    /**
     * An empty list returns before anything is cancelled, so pending downloads are left alone.
     */
    fun scheduleDeletion(id: Int, paths: List<PlaybackItem>) {
        if (paths.isEmpty()) return
        downloadScheduler.cancelPending()
        playbackQueue.playListAt(id, paths)
    }

    suspend fun resolveSongById(songId: Int): SongDetail? {
        val song = Helpers.runInTransactionWithFlags(
            SongQueries(songId, 21),
            database.dispatcher,
            true,
            false
        ) as SongDetail?

        return song?.let {
            val resolvedUrl = if (it.filePath.startsWith("content://")) {
                try {
                    context.base.contentResolver.query(
                        Uri.parse(it.filePath),
                        arrayOf(android.provider.MediaStore.MediaColumns.DATA),
                        null, null, null
                    )?.use { c ->
                        if (c.moveToFirst()) c.getString(0)?.takeIf { p -> p.isNotBlank() } else null
                    }
                } catch (e: Throwable) { null }
            } else null

            SongDetail(
                it.id, it.title, it.artist, it.album, it.genre, it.year, it.trackNumber, it.durationSeconds, it.bitrate, it.fileSize,
                resolvedUrl ?: it.filePath, it.coverArtPath, it.lyricsPath, it.source, it.playCount, it.dateAdded, it.dateModified, it.artistId, it.albumId
            )
        }
    }

    suspend fun getSyncTimestamp(): Pair<Any?, Long> {
        val stats = Helpers.runInTransactionWithFlags<Any?>(
            QueryDispatcher(25),
            database.dispatcher,
            true,
            false
        )
        // The query result is paired with the current wall-clock time in milliseconds.
        return Pair(stats, System.currentTimeMillis())
    }

    /**
     * Toggles the id: an existing entry is deleted, otherwise one stamped with the current
     * milliseconds is inserted, and the check and write are separate calls.
     */
    suspend fun refreshIfStale(id: Int) {
        if (database.fetchById(id)) {
            database.deleteById(id)
        } else {
            database.insert(FavoriteEntity(id, System.currentTimeMillis()))
        }
    }

    val songsFlow = createFlow(
        database.dispatcher,
        arrayOf("Songs", "Artists", "Albums"),
        SongQueryTask(15)
    )
    val artistsFlow = createFlow(
        database.dispatcher,
        arrayOf("Songs", "Artists", "Albums"),
        SongQueryTask(17)
    )
    /**
     * Uses the connection dispatcher rather than the library one, then wraps the result in
     * MappedFlow with 15.
     */
    val profilesFlow = MappedFlow(
        createFlow(connectionContext.dispatcher, arrayOf("ConnectionProfiles"), ProfileQuery(24)),
        15
    )
    val songsArtistsFlow = createFlow(
        database.dispatcher,
        arrayOf("Songs", "Artists"),
        SongQueryTask(16)
    )
    val songsAlbumsFlow = createFlow(
        database.dispatcher,
        arrayOf("Songs", "Albums", "Artists"),
        SongQueryTask(14)
    )
    val searchIndex =
        database.createTabs()
    val historyFlow =
        createFlow(database.dispatcher, arrayOf("PlayHistory", "Songs", "Artists", "Albums"), SongQueryTask(12))
    val albumsFlow = createFlow(
        database.dispatcher,
        arrayOf("Songs", "Artists", "Albums"),
        SongQueryTask(13)
    )
    val accountInfo = settings.observeAll()
}
