package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaRepository(
    val database: LibraryDao,
    val settings: PlaylistRepository,
    val context: AndroidContextWrapper,
    val preferences: SubsonicClient?,
    val clock: AudioCache,
    val playbackQueue: PlaybackController,
    val downloadScheduler: DownloadScheduler,
    connectionContext: PlayHistoryDao
) {

    suspend fun refreshLibrary() {
        val queryBuilder = database.dispatcher
        Helpers.runInTransactionWithFlags(
            SongQueryTask(0),
            queryBuilder,
            forceSync = false,
            interrupted = true
        )
        Helpers.runInTransactionWithFlags(
            SongQueryTask(1),
            queryBuilder,
            forceSync = false,
            interrupted = true
        )
        Helpers.runInTransactionWithFlags(
            QueryDispatcher(28),
            queryBuilder,
            false,
            true
        )
        Helpers.runInTransactionWithFlags(
            QueryDispatcher(29),
            queryBuilder,
            false,
            true
        )
    }

    suspend fun loadPlaylistPaths(playlistId: Int): List<String> {
        val cached = Helpers.runInTransactionWithFlags(
            SongQueries(playlistId, 24),
            database.dispatcher,
            true,
            false
        ) as SongEntity?

        val song = cached?.let {
            // Stored ordinals outside the enum range map to WebDAV instead of throwing, so rows
            // with unknown source values still load.
            val src = if (it.q in SourceType.entries.indices) SourceType.entries[it.q] else SourceType.WebDAV
            // Likewise, an unknown sort ordinal falls back to Local.
            val sort = if (it.p in SortMode.entries.indices) SortMode.entries[it.p] else SortMode.Local
            PlaybackItem(it.a, it.b, "", "", it.e, it.f, it.g, it.h, it.i, it.j, it.k, it.n, it.o, sort, src, it.r, it.t, it.s)
        } ?: run {
            // Not stored: fall back to the item the player currently holds
            (playbackQueue.state.value as PlayerState).current?.takeIf { it.id == playlistId }
        }
        // Neither a stored row nor a matching current player item exists, so there is nothing to
        // look up.
        if (song == null) return emptyList()

        val lyrics = withContext(
            Dispatchers.IO,
            SuspendTaskCoroutine(song, LyricsSource.Auto, preferences, null)
        ) ?: return emptyList()

        // Blank entries are dropped, so the result may be shorter than the item count.
        return lyrics.items.map { it.text }.filter { !it.isBlank() }
    }

    fun scheduleDeletion(id: Int, paths: List<String>) {
        // An empty list returns before pending downloads are cancelled, so nothing is disturbed
        // when there is nothing to play.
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
            val resolvedUrl = if (it.k.startsWith("content://")) {
                try {
                    context.base.contentResolver.query(
                        Uri.parse(it.k),
                        arrayOf(android.provider.MediaStore.MediaColumns.DATA),
                        null, null, null
                    )?.use { c ->
                        if (c.moveToFirst()) c.getString(0)?.takeIf { p -> p.isNotBlank() } else null
                    }
                } catch (e: Throwable) { null }
            } else null

            SongDetail(
                it.a, it.b, it.c, it.d, it.e, it.f, it.g, it.h, it.i, it.j,
                resolvedUrl ?: it.k, it.l, it.m, it.n, it.o, it.p, it.q, it.r, it.s
            )
        }
    }

    suspend fun getSyncTimestamp(): EqualizerPreset {
        val stats = Helpers.runInTransactionWithFlags(
            QueryDispatcher(25),
            database.dispatcher,
            true,
            false
        )
        // The query result is paired with the time from clock, not System.currentTimeMillis.
        return EqualizerPreset(stats, clock.now())
    }

    suspend fun refreshIfStale(id: Int) {
        // This toggles the entry: an existing id is removed, and a missing one is inserted with
        // the current wall-clock time in milliseconds.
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
    val profilesFlow = MappedFlow(
        createFlow(connectionContext.dispatcher, arrayOf("ConnectionProfiles"), ErrorUpdater(24)),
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
    val accountInfo = settings.accountFlow()
}
