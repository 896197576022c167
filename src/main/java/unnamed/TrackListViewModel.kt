package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A view model of two online song lists ([w] and [v], lists of [Song2]) that plays either from a
 * chosen song ([b]) and can start the private FM ([d]). Only the members its callers use: what
 * fills the two lists is not known from them.
 */
class TrackListViewModel(
    /** The private FM coordinator. */
    @JvmField val d: DownloadRepository,
    @JvmField val player: PlaybackPort,
) : ViewModel() {
    @JvmField
    val w = MutableStateFlow<List<Song2>>(emptyList())

    @JvmField
    val v = MutableStateFlow<List<Song2>>(emptyList())

    /** Replaces the queue with [list] and plays it from [index]. */
    fun b(index: Int, list: List<*>) {
        val items = list.mapIndexed { i, s ->
            val song = s as Song2
            song.toPlaybackItem(i, Workarounds.callbackToken(song.id.toLongOrNull() ?: 0L))
        }
        player.playListAt(index, items)
    }
}
