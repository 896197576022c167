package unnamed

import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The play statistics tracker. A song that starts playing is counted in PlayHistory and opens a
 * play session; the time listened is added to that session in steps while it plays, and the rest
 * when the next song starts. All database work runs on [scope], one task at a time.
 */
class DownloadManager2(@JvmField val dao: LibraryDao, @JvmField val scope: CoroutineScope) {
    /** The DAO the session flushes go to. */
    @JvmField
    val history: LibraryDao = dao

    /** Lock of the four fields below. */
    @JvmField
    val daos = Any()

    /** The song being tracked (0 = none). */
    @JvmField
    var albums = 0

    /** Its play session id (0 = none yet). */
    @JvmField
    var volume = 0

    /** Listened time not yet added to the session, in milliseconds. */
    @JvmField
    var accumulatedTime = 0L

    /** Progress reports since the last flush. */
    @JvmField
    var updateCount = 0

    /** The last position reported for the tracked song. */
    @JvmField
    var lastPosition = -1L

    fun onSongStarted(songId: Int) {
        flushPending()
        scope.launch {
            runCatching {
                val playTime = System.currentTimeMillis() / 1000L
                dao.song(songId, playTime)
                val date = Instant.ofEpochSecond(playTime).atZone(ZoneId.systemDefault()).toLocalDate().toString()
                val sessionId = dao.years(songId, playTime, date)
                synchronized(daos) {
                    albums = songId
                    volume = sessionId
                    accumulatedTime = 0L
                    updateCount = 0
                    lastPosition = -1L
                }
            }.onFailure { e -> AppLogger.error("CybeNorHistory", "record play $songId failed", e) }
        }
    }

    /** Adds the time played since the last report; every [FLUSH_EVERY] reports it is written. */
    fun onProgress(songId: Int, positionMs: Long, playing: Boolean) {
        var flush = false
        synchronized(daos) {
            if (songId == 0 || songId != albums) return
            if (playing && lastPosition >= 0 && positionMs > lastPosition) {
                // A jump of more than a minute is a seek, not listening.
                val delta = positionMs - lastPosition
                if (delta <= 60_000L) accumulatedTime += delta
            }
            lastPosition = positionMs
            updateCount++
            flush = updateCount >= FLUSH_EVERY || !playing
        }
        if (flush) flushPending()
    }

    fun flushPending() {
        val sessionId: Int
        val listened: Long
        synchronized(daos) {
            sessionId = volume
            listened = accumulatedTime
            accumulatedTime = 0L
            updateCount = 0
        }
        if (sessionId == 0 || listened <= 0L) return
        scope.launch {
            runCatching { history.flushSession(sessionId, listened, System.currentTimeMillis() / 1000L) }
                .onFailure { e -> AppLogger.error("CybeNorHistory", "flush session $sessionId failed", e) }
        }
    }

    private companion object {
        const val FLUSH_EVERY = 10
    }
}
