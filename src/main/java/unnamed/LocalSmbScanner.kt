/*
 * Lists the whole SMB share, keeps only audio files and imports them through a worker inside one
 * database transaction. It reports progress through the listener and returns counts and elapsed
 * time. The worker shares counters that are read after the transaction, plus an HTTP base URL from
 * a local server kept in the repository's holder.
 */
package unnamed

import android.os.SystemClock

class LocalSmbScanner(
    private val repository: AlbumRepository,
    private val config: SyncConfig,
    private val listener: (SyncProgress) -> Unit,
) {

    /** Scans the SMB root and imports the matching files in a database transaction. */
    suspend fun scan(): SyncResult {
        val startTime = SystemClock.elapsedRealtime()
        // The first progress report is 0 of 0, sent before the listing is known.
        listener(SyncProgress(0, 0))

        val baseUri = SmbPaths.build(config, "\\")
        val rootDir = SmbTargets.parse(baseUri)
            ?: return SyncResult(0, 0, 0, 0L, 0)

        val reader = SmbClient(rootDir)
        val allFiles = try {
            reader.listFiles("\\", 0)
        } finally {
            // The client is closed even if listing throws, and errors from close are ignored.
            try { reader.close() } catch (_: Throwable) {}
        }

        val mp3Entries = allFiles
            .filter { !it.isDirectory && AudioFileUtils.isAudioFile(it.path) }

        listener(SyncProgress(0, mp3Entries.size))

        val dao = repository.database.libraryDao()
        // If two rows share a path, associateBy keeps the later one.
        val existingPaths = dao.getAll().associateBy { it.path }
        val errors = Counter()
        val lastPublished = Counter()
        val totalDirs = Counter()
        val sessionStarted = System.currentTimeMillis()
        val holder = repository.serverHolder
        // The lock means concurrent scans create and store at most one server, and a server that
        // is not running after creation is not stored.
        val server = synchronized(holder) {
            var s = holder.server
            if (s == null) {
                s = SmbServer()
                if (!s.isRunning()) s = null
                if (s != null)
                    holder.server = s
            }
            s
        }
        // Without a running server the base is null.
        val httpBase = if (server != null && server.isRunning()) "http://127.0.0.1:${server.port}/smb/" else null

        val database = repository.database
        val runner = ScanWorker(
            mp3Entries, config, existingPaths, errors, totalDirs,
            httpBase, sessionStarted, lastPublished, listener, dao, null,
        )
        runInTransaction(TransactionBlock(1, null, runner, database), database)

        val elapsed = SystemClock.elapsedRealtime() - startTime
        // Elapsed time is in milliseconds from the monotonic clock.
        return SyncResult(allFiles.size, mp3Entries.size, errors.count, elapsed, totalDirs.count)
    }
}
