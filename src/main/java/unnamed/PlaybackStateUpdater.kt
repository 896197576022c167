package unnamed

import kotlinx.coroutines.withContext

/**
 * Waits for the owner's state, hands the current item to the port, then marks the owner finished.
 */
class PlaybackStateUpdater(private val owner: PlaybackController) {

    suspend fun update() {
        owner.awaitState()
        val currentPlaying = owner.currentPreset()
        if (currentPlaying != null) {
            val songId = currentPlaying.first
            val lyricInfo = currentPlaying.second
            val handler = owner.port
            // The port gets an item only when it exists and both the song id and lyric info are
            // non-empty.
            if (handler != null && songId.isNotEmpty() && !lyricInfo.isEmpty()) {
                withContext(handler.dispatcher) {
                    handler.resolveTrack(SearchItem(lyricInfo, null, handler = handler, songId = songId))
                }
            }
        }
        // Set even when nothing was handed over, but not if an earlier step throws.
        owner.finished = true
    }
}
