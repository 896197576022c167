package unnamed

import androidx.media3.common.Player

/** What the assistant's tools may do with playback. */
interface PlaybackPort {
    val player: Player
    var baseVolume: Float

    fun addSong(item: PlaybackItem, playNext: Boolean)
    fun playListAt(index: Int, list: List<PlaybackItem>)
    fun playNext()
    fun playPrevious()
    fun seekToMs(positionMs: Long)
    fun updateVolume()
}
