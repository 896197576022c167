package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/**
 * The desktop lyric's line driver (TaskCoroutine case 4): for each track that plays it loads the
 * lyrics and, while the track stays, shows the line whose time the playback position has
 * reached (the last line with time <= position, found by binary search) in the primary label.
 * A track without lyrics leaves the label empty.
 */
class ReportTask2(
    private val repository: ReportRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val overlay = repository.holder
        val controller = repository.controller
        controller.state
            .map { it.current }
            .distinctUntilChanged { old, new -> old?.id == new?.id && old?.url == new?.url }
            .collectLatest { item ->
                show(overlay, null)
                if (item == null) return@collectLatest
                val text = repository.lyricsLoader.fetchNeteaseLyrics(item) ?: return@collectLatest
                @Suppress("UNCHECKED_CAST")
                val lines = LyricParser.parseLyrics(text).lines as List<LyricLine>
                if (lines.isEmpty()) return@collectLatest
                var shown = -1
                while (true) {
                    val index = lineAt(lines, controller.player.currentPosition)
                    if (index != shown) {
                        shown = index
                        show(overlay, if (index >= 0) lines[index] else null)
                    }
                    delay(200L)
                }
            }
    }

    private fun show(overlay: FloatingLabelOverlay, line: LyricLine?) {
        overlay.primaryLabel.text = line?.text ?: ""
    }

    /** Index of the last line whose time is at most [position], or -1 before the first line. */
    private fun lineAt(lines: List<LyricLine>, position: Long): Int {
        var low = 0
        var high = lines.size - 1
        var found = -1
        while (low <= high) {
            val mid = (low + high) ushr 1
            if (lines[mid].time <= position) {
                found = mid
                low = mid + 1
            } else {
                high = mid - 1
            }
        }
        return found
    }
}
