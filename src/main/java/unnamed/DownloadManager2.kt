package unnamed

import android.os.SystemClock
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

    /** When the tracked song last reported progress while playing (elapsed realtime; -1 = not playing). */
    @JvmField
    var lastReportAt = -1L

    fun onSongStarted(songId: Int) {
        synchronized(daos) {
            // The song before played until now.
            if (lastReportAt >= 0) accumulatedTime += SystemClock.elapsedRealtime() - lastReportAt
            lastReportAt = -1L
        }
        flushPending()
        scope.launch { PlayHistoryRecorder(this@DownloadManager2, songId)() }
    }

    /** Adds the time played since the last report; every [FLUSH_EVERY] reports, or on a pause, it is written. */
    fun onProgress(songId: Int, positionMs: Long, playing: Boolean) {
        var flush = false
        synchronized(daos) {
            if (songId == 0 || songId != albums) return
            val now = SystemClock.elapsedRealtime()
            if (lastReportAt >= 0) accumulatedTime += now - lastReportAt
            lastReportAt = if (playing) now else -1L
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
        scope.launch { flushSessionTask(this@DownloadManager2, sessionId.toLong(), listened) }
    }

    private companion object {
        const val FLUSH_EVERY = 10
    }
}
