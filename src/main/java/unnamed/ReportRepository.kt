package unnamed

import kotlinx.coroutines.Job

/**
 * The desktop lyric's host: the overlay window that shows the lines, its settings, the player
 * whose track and position pick the line, and the lyrics loader. The playback service keeps the
 * running job in [job].
 */
class ReportRepository(
    @JvmField val holder: FloatingLabelOverlay,
    @JvmField val settings: LyricSettings,
    @JvmField val controller: PlaybackController,
    @JvmField val lyricsLoader: NeteaseLyricsLoader
) {
    @JvmField
    var job: Job? = null
}
