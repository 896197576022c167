package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The same liked-songs holder under the name ResumeLikedSongsRefresh uses. */
typealias LibraryRepository2 = FlowEntry

/**
 * The ids of the NetEase account's liked songs, which the notification's favourite button reads
 * and toggles, and the message of the last toggle. The ids reload whenever the signed-in user
 * changes.
 */
class FlowEntry(
    @JvmField val api: NeteaseMusicApi,
    @JvmField val favorites: FavoriteRepository,
    @JvmField val scope: CoroutineScope
) {
    @JvmField
    val likedIds = MutableStateFlow<Set<String>>(emptySet())

    @JvmField
    val message = MutableStateFlow<String?>(null)

    @JvmField
    var refreshing = false

    val libraryRepository: NeteaseMusicApi get() = api

    val counter: MutableStateFlow<Set<String>> get() = likedIds

    init {
        scope.launch {
            favorites.userId.collect { uid -> refresh(uid != 0L) }
        }
    }

    suspend fun refresh(loggedIn: Boolean) {
        if (!loggedIn) {
            likedIds.value = emptySet()
            return
        }
        refreshing = true
        ResumeLikedSongsRefresh(this, loggedIn).invokeSuspend()
    }
}
