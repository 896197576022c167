/*
 * Records a play of playIndex at the current time in seconds through target.dao. Then, holding the
 * lock on target.daos, it stores the index and the years result on target and resets the
 * accumulated time and update count. A failure is logged instead of thrown.
 */
package unnamed

class PlayHistoryRecorder(
    private val target: DownloadManager2,
    private val playIndex: Int
) {
    suspend operator fun invoke() {
        runCatching {
            val playTime = System.currentTimeMillis() / 1000L
            target.dao.song(playIndex, playTime)
            val year = PlayDateFormat.format(playIndex, playTime)
            val years = target.dao.years(playIndex, playTime, year)
            synchronized(target.daos) {
                target.albums = playIndex
                target.volume = years
                target.accumulatedTime = 0L
                target.updateCount = 0
            }
        }.onFailure { e ->
            AppLogger.error("CybeNorHistory", "record play $playIndex failed", e)
        }
    }
}
