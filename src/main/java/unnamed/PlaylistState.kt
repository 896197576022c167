package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The online-music view model: the playlist square by category and the open playlist's pages. */
class PlaylistState(@JvmField val api: NeteaseMusicApi, @JvmField val favorites: FavoriteRepository) : ViewModel() {
    @JvmField
    val pageState = MutableStateFlow(PlaylistPageState("", emptyList(), 0, false, true))

    @JvmField
    val squareState = MutableStateFlow(SquareState(emptyList<Any?>(), "推荐", emptyList<Any?>(), false, 0, true))
}
