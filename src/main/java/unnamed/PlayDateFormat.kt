package unnamed

import java.time.Instant
import java.time.ZoneId

/** The day a play falls on, as the PlaySession and DailyPlayStat tables store it (yyyy-MM-dd, local zone). */
object PlayDateFormat {
    /** [songId] is what the play is for; the date depends only on [playedAt], epoch seconds. */
    fun format(songId: Int, playedAt: Long): String =
        Instant.ofEpochSecond(playedAt).atZone(ZoneId.systemDefault()).toLocalDate().toString()
}
