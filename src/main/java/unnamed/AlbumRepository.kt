package unnamed

import androidx.room.RoomDatabase
import com.cybenor.music.kt.data.db.CybeNorDatabase
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** What an SMB sync needs: the database and the holder of the shared SMB proxy. */
class AlbumRepository(
    @JvmField val database: CybeNorDatabase,
    @JvmField val serverHolder: ScanWorkerFactory,
)

/** Holds the one SMB proxy shared by all scans (Hilt singleton). */
class ScanWorkerFactory {
    @JvmField
    var server: SmbServer? = null
}

/**
 * A stored remote song: its remote id (the URL of a WebDAV or SMB file, the server id of a
 * Subsonic song), its local row id and its date added.
 */
data class RemoteSongEntry(@JvmField val id: String, @JvmField val localId: Int, @JvmField val addedAt: Long) {
    /** The remote id, under the names the WebDAV and SMB syncs key the stored songs by. */
    val remotePath: String get() = id
    val path: String get() = id
}

/** Runs the block in a Room transaction (the SMB scan's write). */
suspend fun runInTransaction(block: suspend () -> Any?, database: RoomDatabase): Any? =
    LayoutOps.runTransaction(block, database)

/**
 * Writes the listed audio files of a WebDAV sync. A file is keyed by its URL: a stored song with
 * that URL keeps its row and tags and gets the file's size, cover and lyrics; any other file becomes
 * a new song titled by its file name ("Artist - Title" names give the artist), its tags left to the
 * metadata backfill. Stored songs under the synced root whose file is gone are deleted. The cover is
 * the image named like the song, else an image in its folder; the lyrics the .lrc/.ttml named like it.
 */
internal suspend fun syncSongs(
    audioFiles: List<RemoteEntry>,
    existingByPath: Map<String, RemoteSongEntry>,
    onImported: () -> Unit,
    onUpdated: () -> Unit,
    client: WebDavClient,
    syncTime: Long,
    artworkFiles: Map<String, RemoteEntry>,
    artworkPaths: Map<String, String>,
    lyricFiles: Map<String, RemoteEntry>,
    settings: SyncConfig,
    onRemoved: () -> Unit,
    progressReporter: (SyncProgress) -> Unit,
    songDao: LibraryDao,
) {
    val done = Counter()
    // Files, their covers and lyrics are read from getDownloadUrl, files keyed still by URL: WebDAV's
    // URL with the profile's credentials in it, OpenList's signed link its API hands out.
    val pathOf = audioFiles.associate { client.resolveUrl(it.path, false) to it.path }
    val seen = saveRemoteFiles(
        audioFiles, existingByPath, SourceType.WebDAV, syncTime, done, progressReporter, songDao,
        onImported, onUpdated,
        urlOf = { client.resolveUrl(it.path, false) },
        playUrlOf = { url -> client.getDownloadUrl(pathOf[url] ?: url) },
        coverOf = { file ->
            (artworkFiles[DatabaseWrapper.buildPath(file)]?.path ?: artworkPaths[AudioFileUtils.stripPathPrefix(file.path)])
                ?.let { client.getDownloadUrl(it) }
        },
        lyricsOf = { file -> lyricFiles[DatabaseWrapper.buildPath(file)]?.let { client.getDownloadUrl(it.path) } },
    )
    val root = client.resolveUrl(settings.remotePath, true)
    val gone = existingByPath.filterKeys { it.startsWith(root) && it !in seen }.values.map { it.localId }
    if (gone.isNotEmpty()) {
        songDao.deleteSongs(gone)
        repeat(gone.size) { onRemoved() }
    }
}

/**
 * The SMB scan's transaction body: writes the listed audio files like a WebDAV sync, each keyed by
 * its smb:// URI and played through the local HTTP proxy when [httpBase] is set.
 */
class ScanWorker(
    private val files: List<RemoteEntry>,
    private val config: SyncConfig,
    private val existing: Map<String, RemoteSongEntry>,
    private val added: Counter,
    private val updated: Counter,
    private val httpBase: String?,
    private val now: Long,
    private val done: Counter,
    private val listener: (SyncProgress) -> Unit,
    private val dao: LibraryDao,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?) -> Any? {
    /** Started as a suspend () -> Any?: [completion] is the caller's continuation. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Any?): Any? =
        (this::scan as suspend () -> Unit).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    suspend fun scan() {
        saveRemoteFiles(
            files, existing, SourceType.SMB, now, done, listener, dao,
            onNew = { added.value++ }, onUpdated = { updated.value++ },
            urlOf = { SmbPaths.build(config, it.path) },
            playUrlOf = { uri -> httpBase?.let { it + URLEncoder.encode(uri, "UTF-8") } ?: uri },
        )
    }
}

/**
 * Stores remote audio files as songs of [type] and returns the remote ids written. Progress is
 * reported every 20 files and at the end; new songs go in batches of 500.
 */
internal suspend fun saveRemoteFiles(
    files: List<RemoteEntry>,
    existing: Map<String, RemoteSongEntry>,
    type: SourceType,
    now: Long,
    done: Counter,
    progress: (SyncProgress) -> Unit,
    dao: LibraryDao,
    onNew: () -> Unit,
    onUpdated: () -> Unit,
    urlOf: (RemoteEntry) -> String,
    playUrlOf: (String) -> String = { it },
    coverOf: (RemoteEntry) -> String? = { null },
    lyricsOf: (RemoteEntry) -> String? = { null },
): Set<String> {
    val seen = HashSet<String>()
    val artistIds = HashMap<String, Int>()
    val batch = ArrayList<SongEntity>()
    for (file in files) {
        val remoteId = urlOf(file)
        seen.add(remoteId)
        val cover = coverOf(file)
        val lyrics = lyricsOf(file)
        val stored = existing[remoteId]
        if (stored != null) {
            dao.updateRemoteFile(stored.localId, playUrlOf(remoteId), file.size, cover, lyrics, now)
            onUpdated()
        } else {
            val baseName = AudioFileUtils.stripExtension(file.name.ifEmpty { file.path.replace('\\', '/') })
            val split = AudioFileUtils.splitArtistTitle(baseName)
            val artist = split?.first as String? ?: ""
            val artistId = artistIds.getOrPut(artist) { dao.artistIdFor(artist) }
            batch.add(
                SongEntity(
                    0, split?.second as String? ?: baseName, artistId, 0, 0, playUrlOf(remoteId), file.size, 0, 0, 0,
                    null, now, now, cover, lyrics, if (type == SourceType.SMB) 2 else 1, type.ordinal, remoteId, 0L, null,
                )
            )
            onNew()
            if (batch.size >= 500) {
                dao.saveAll(batch)
                batch.clear()
            }
        }
        done.value++
        if (done.value % 20 == 0 || done.value == files.size) progress(SyncProgress(done.value, files.size))
    }
    if (batch.isNotEmpty()) dao.saveAll(batch)
    return seen
}
