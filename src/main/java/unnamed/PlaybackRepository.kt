/*
 * Wraps database reads and writes in calls to CoroutineRunner.runInTransactionWithFlags, each
 * given a small task object and the coroutine context of component, or of database for the paged
 * messages. Calls whose result is read as a list pass true, false and cast the result to an
 * Iterable, then map each row into a new item. Write methods loop over their input and issue one
 * call per element. The later block exposes the backup names: each delegates to one of the methods
 * above and converts its result or input type. A restore through refreshEntries clears the stored
 * rows before inserting.
 */
package unnamed

import android.content.Context
import java.io.File

class PlaybackRepository(
    val component: PlaylistDao,
    val database: LyricsDao,
    val settings: SearchHistoryStore,
    val prefs: MemoryManager,
    val context: Context
) {
    // Writes each id together with the same current timestamp, one transaction per id
    public suspend fun emitIds(ids: LinkedHashSet<Int>) {
        // Read once before the loop, so every id gets the same value however long the writes take;
        // an empty set makes no call.
        val now = System.currentTimeMillis()
        // Follows the set's insertion order; an exception from one call ends the loop and leaves
        // the later ids unwritten.
        for (id in ids) {
            CoroutineRunner.runInTransactionWithFlags(
            IdEmitter(id, now),
            component.coroutineContext,
            false,
            true
        )
    }
}
    // Writes each id with its mapped number and the same current timestamp
    public suspend fun emitIdPairs(ids: LinkedHashMap<Int, Int>) {
        val now = System.currentTimeMillis()
        // Entries come in the map's insertion order, with the key as id and the value as number.
        for ((id, number) in ids) {
            CoroutineRunner.runInTransactionWithFlags(
            IdPairEmitter(id, now, number),
            component.coroutineContext,
            false,
            true
        )
    }
}
    // Adds the ids not yet stored for contextId, numbering them after the existing ones
    public suspend fun addMissingIds(contextId: Int, ids: List<Int>) {
        // Reads the ids already stored for contextId, so only new ones are written below.
        val existing = CoroutineRunner.runInTransactionWithFlags(
            IdFilter(contextId, 2),
            component.coroutineContext,
            true,
            false
        ) as Iterable<Int>
        // The set collapses duplicates in the stored ids and gives constant-time lookups in the
        // loop.
        val existingSet = existing.toHashSet()
        // Numbering continues from the count of distinct stored ids: with 3 stored ids, 7 among
        // them, the input [5, 7, 5] writes 5 with number 3, skips 7, and skips the second 5.
        var sequence = existingSet.size
        for (id in ids) {
            if (!existingSet.contains(id)) {
                val seq = sequence++
                CoroutineRunner.runInTransactionWithFlags(
                    MissingIdEmitter(contextId, id, seq, 0),
                    component.coroutineContext,
                    false,
                    true
                )
                // Adding the new id makes a later repeat of it in the input count as stored.
                existingSet.add(id)
            }
        }
    }

    // Pairs each stored artist with a cover file named "<key>.<ext>" or "<key>_...<ext>"
    public suspend fun findArtistCovers(): List<ArtistTitle> {
        val dir = File(context.filesDir, "artist_covers")
        // listFiles returns null when the directory is missing, so that case and an empty
        // directory both return before any query.
        val files = dir.listFiles()?.toList() ?: emptyList()
        if (files.isEmpty()) return emptyList()
        val artists = CoroutineRunner.runInTransactionWithFlags(
            LoaderLambda(27),
            component.coroutineContext,
            true,
            false
        ) as Iterable<String>
        val result = ArrayList<ArtistTitle>()
        for (raw in artists) {
            val key = DateFormats.toCoverKey(raw)
            // Takes the first file in listing order whose name without its last extension equals
            // key ignoring case, or starts with key plus an underscore with case kept. For key
            // "abc", "ABC.jpg" and "abc_2.png" match, "ABC_2.png" does not. A name with no dot is
            // compared whole.
            val match = files.firstOrNull { file ->
                file.isFile && (
                    file.name.substringBeforeLast(".").equals(key, ignoreCase = true) ||
                        file.name.substringBeforeLast(".").startsWith(key + "_", ignoreCase = false)
                    )
            }
            val entity = match?.let { file ->
                ArtistTitle(
                    artistName = raw,
                    fileName = file.absolutePath
                )
            }
            // Artists with no matching file are dropped, so the result can be shorter than the
            // artist list.
            if (entity != null) result.add(entity)
        }
        return result
    }

    public suspend fun getSongEntries(): List<SongEntry> {
        val rows = CoroutineRunner.runInTransactionWithFlags(
            LoaderLambda(24),
            component.coroutineContext,
            true,
            false
        ) as Iterable<SongEntry>
        // Copies each row into a new SongEntry with the same five fields.
        return rows.map { entry ->
            SongEntry(
                id = entry.id,
                title = entry.title,
                artist = entry.artist,
                album = entry.album,
                path = entry.path
            )
        }
    }

    // Reads a stored count (at least 1) and loads that many items
    public suspend fun getPageItems(): List<ChatMessageItem> {
        // The stored value is read as a Number and truncated to Int. Anything below 1 becomes 1,
        // so 0 or -5 gives 1 and 20 stays 20.
        val pageSize = (CoroutineRunner.runInTransactionWithFlags(
            ErrorUpdater(12),
            database.coroutineContext,
            true,
            false
        ) as Number).toInt().let { value -> if (value < 1) 1 else value }
        // Uses the database context, unlike the other reads, which use component's.
        val items = CoroutineRunner.runInTransactionWithFlags(
            IdFilter(pageSize, 3),
            database.coroutineContext,
            true,
            false
        ) as Iterable<ChatMessageEntity>
        return items.map { item ->
            ChatMessageItem(
                id = item.id,
                timestamp = item.timestamp,
                role = item.role,
                content = item.content
            )
        }
    }

    // Writes the input with the current time and returns the resulting id as an Int
    public suspend fun measureQueryDuration(input: String): Int {
        // Passed along with the input and the constant 1 to MultiTaskFunction.
        val start = System.currentTimeMillis()
        // The result goes through Long to Int, so a value outside Int range wraps.
        return (CoroutineRunner.runInTransactionWithFlags(
            MultiTaskFunction(1, start, input),
            component.coroutineContext,
            false,
            true
        ) as Number).toLong().toInt()
    }

    public suspend fun getAlbums(): List<AlbumItem> {
        val rows = CoroutineRunner.runInTransactionWithFlags(
            ErrorUpdater(0),
            component.coroutineContext,
            true,
            false
        ) as Iterable<AlbumItem>
        return rows.map { entry ->
            AlbumItem(
                id = entry.id,
                artistId = entry.artistId,
                name = entry.name,
                releaseType = entry.releaseType
            )
        }
    }

    // Clears the stored items, then inserts each entry with id 0 so a new id is assigned
    public suspend fun refreshEntries(entries: List<ChatMessageItem>) {
        // Runs before the loop, so an empty list leaves the store empty.
        CoroutineRunner.runInTransactionWithFlags(
            LoaderLambda(25),
            component.coroutineContext,
            false,
            true
        )
        for (entry in entries) {
            val item = ChatMessageItem(
                id = 0,
                timestamp = entry.timestamp,
                role = entry.role,
                content = entry.content
            )
            // One call per message, in list order, keeping each message's timestamp, role and
            // content.
            CoroutineRunner.runInTransactionWithFlags(
                MarkSynced(component, item, 6),
                component.coroutineContext,
                false,
                true
            )
        }
    }

    public suspend fun insertEntries(entries: List<SongEntry>) {
        for (entry in entries) {
            // Fields are passed under InsertEntry's names, with path given as releaseType and id
            // as metadata.
            CoroutineRunner.runInTransactionWithFlags(
                InsertEntry(
                    title = entry.title,
                    artist = entry.artist,
                    album = entry.album,
                    releaseType = entry.path,
                    metadata = entry.id
                ),
                component.coroutineContext,
                false,
                true
            )
        }
    }

    public suspend fun getArtistBios(): List<ArtistBio> {
        val entities = CoroutineRunner.runInTransactionWithFlags(
            LoaderLambda(26),
            component.coroutineContext,
            true,
            false
        ) as Iterable<ArtistBioRow>
        // Each ArtistBioRow field maps onto a differently named ArtistBio field: label, bio and
        // remoteCoverIds.
        return entities.map { entity ->
            ArtistBio(
                altArtistId = entity.label,
                artists = entity.bio,
                id = entity.remoteCoverIds
            )
        }
    }

    public suspend fun getRemoteTracks(): List<RemoteTrack> {
        val entities = CoroutineRunner.runInTransactionWithFlags(
            LoaderLambda(28),
            component.coroutineContext,
            true,
            false
        ) as Iterable<RemoteTrackRow>
        // The constructor is called positionally, so this argument order must match RemoteTrack's
        // parameter order.
        return entities.map { entity ->
            RemoteTrack(
                entity.id,
                entity.albumId,
                entity.updatedAt,
                entity.remoteUri,
                entity.artistId
            )
        }
    }

    public suspend fun getTrackStats(): List<TrackStats> {
        val entities = CoroutineRunner.runInTransactionWithFlags(
            LoaderLambda(29),
            component.coroutineContext,
            true,
            false
        ) as Iterable<TrackStatsRow>
        // Row fields go to differently named TrackStats fields, for example trackCount to
        // timeSeconds.
        return entities.map { entity ->
            TrackStats(
                id = entity.providerId,
                timeSeconds = entity.trackCount,
                startOffset = entity.durationSeconds,
                likeType = entity.likeType,
                audibleType = entity.releaseType
            )
        }
    }

    public suspend fun getTrackDetails(): List<TrackDetails> {
        val entities = CoroutineRunner.runInTransactionWithFlags(
            ErrorUpdater(1),
            component.coroutineContext,
            true,
            false
        ) as Iterable<TrackDetailsRow>
        return entities.map { entity ->
            TrackDetails(
                id = entity.id,
                title = entity.title,
                artist = entity.artist,
                album = entity.album,
                releaseType = entity.path,
                genre = entity.label,
                year = entity.coverUrl
            )
        }
    }

    // The names BackupManager calls the backup reads and writes by

    /** The assistant's configurations, which backup saves and restores. */
    val llmConfigStore: LlmConfigStore by lazy { LlmConfigStore(context) }

    /** Artist access on the same database, for restored covers. */
    val artistDao: ArtistDao by lazy { ArtistDao(component.coroutineContext as com.cybenor.music.kt.data.db.CybeNorDatabase) }

    /**
     * Backup reads playlists from getTrackDetails, copying all seven fields in order.
     */
    suspend fun getPlaylists(): List<BackupPlaylist> = getTrackDetails().map {
        BackupPlaylist(it.id, it.title, it.artist, it.album, it.releaseType, it.genre, it.year)
    }

    /**
     * Playlist songs come from getRemoteTracks.
     */
    suspend fun getPlaylistSongs(): List<PlayHistoryItem> = getRemoteTracks().map {
        PlayHistoryItem(it.id, it.albumId, it.updatedAt, it.remoteUri, it.artistId)
    }

    /**
     * Play history comes from getTrackStats.
     */
    suspend fun getPlayHistory(): List<PlayRecord> = getTrackStats().map {
        PlayRecord(it.id, it.timeSeconds, it.startOffset, it.likeType, it.audibleType)
    }

    /**
     * Favorites come from getAlbums.
     */
    suspend fun getFavorites(): List<FavoriteItem> = getAlbums().map {
        FavoriteItem(it.id, it.artistId, it.name, it.releaseType)
    }

    /**
     * Artists are read through getSongEntries and rebuilt positionally as VideoEntry.
     */
    suspend fun getArtists(): List<VideoEntry> = getSongEntries().map {
        VideoEntry(it.title, it.artist, it.album, it.path, it.id)
    }

    /**
     * Returns the same list as getPageItems, so its size depends on the stored count read there.
     */
    suspend fun getChatMessages(): List<ChatMessageItem> = getPageItems()

    suspend fun getSongs(): List<BackupSong> = getArtistBios().map {
        BackupSong(it.altArtistId, it.artists, it.id)
    }

    /**
     * The returned Int from measureQueryDuration serves as the new playlist's id.
     */
    suspend fun createPlaylist(name: String): Int = measureQueryDuration(name)

    /**
     * Songs already in the playlist are skipped, and new ones are numbered after the existing
     * ones.
     */
    suspend fun addSongsToPlaylist(playlistId: Int, songIds: List<Int>) = addMissingIds(playlistId, songIds)

    suspend fun restorePlayCounts(counts: LinkedHashMap<Int, Int>) = emitIdPairs(counts)

    suspend fun restoreFavorites(ids: LinkedHashSet<Int>) = emitIds(ids)

    /**
     * Each VideoEntry field is passed positionally into SongEntry.
     */
    suspend fun restoreArtists(artists: List<VideoEntry>) = insertEntries(artists.map {
        SongEntry(it.name, it.gender, it.birthday, it.region, it.description)
    })

    /**
     * Restoring replaces all stored messages, since refreshEntries clears them first.
     */
    suspend fun restoreChatMessages(messages: List<ChatMessageItem>) = refreshEntries(messages)
}
