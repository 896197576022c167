package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The online-music view model: the home's lists, the playlist square by category and the open playlist's pages. */
class PlaylistState(
    @JvmField val api: NeteaseMusicApi,
    @JvmField val favorites: FavoriteRepository,
    /** Its qualitySettings hold the preferred play quality. */
    @JvmField val c: UrlResolver,
    /** The private FM coordinator. */
    @JvmField val d: DownloadRepository,
    /** What a tapped track of the open playlist plays through. */
    @JvmField val player: PlaybackPort,
    /** The account's liked songs, which the open playlist marks. */
    @JvmField val likes: FlowEntry,
) : ViewModel() {
    @JvmField
    val pageState = MutableStateFlow(PlaylistPageState("", emptyList(), 0, false, true))

    @JvmField
    val squareState = MutableStateFlow(SquareState(emptyList<Any?>(), "推荐", emptyList<Any?>(), false, 0, true))

    /** The same flow as [squareState], under the name the action lambdas read. */
    @JvmField
    val h = squareState

    /** The search state: query, songs, playlists, artists and the songs' paging. */
    @JvmField
    val p = MutableStateFlow(SearchResult("", false, null, null, null, false, 252))

    /** The selected play quality. */
    @JvmField
    val J = MutableStateFlow(c.qualitySettings.preferredQuality())

    /** The sign-in: IdleState, LoadingState while RequestRetryTask signs in, or ErrorState with the answer. */
    @JvmField
    val uiState = MutableStateFlow<Any?>(IdleState)

    /** The sign-in state under the name RequestRetryTask writes. */
    val stateFlow get() = uiState

    /** The account, under the name RequestRetryTask reaches the sign-in by (prefs.service). */
    val prefs get() = favorites

    /** After a sign-in: the state goes back to idle, and the account and the home's lists load. */
    fun retry() {
        uiState.value = IdleState
        favorites.sync(true)
        e()
    }

    /** The last short message for the user (quality label, FM started, …). */
    @JvmField
    val H = MutableStateFlow<String?>(null)

    /** The home's lists: the recommended playlists and the charts (tab 0), the account's playlists (tab 2). */
    @JvmField
    val recommended = MutableStateFlow<List<Playlist>>(emptyList())

    @JvmField
    val charts = MutableStateFlow<List<Playlist>>(emptyList())

    @JvmField
    val mine = MutableStateFlow<List<Playlist>>(emptyList())

    /** loadHome: the home's lists; a failed one is left empty. The square loads when its tab opens. */
    fun e() {
        viewModelScope.launch {
            recommended.value = runCatching { api.getRecommendPlaylists() }.getOrDefault(emptyList())
            charts.value = runCatching { api.getTopLists() }.getOrDefault(emptyList())
            mine.value = runCatching { api.getUserPlaylists() }.getOrDefault(emptyList())
        }
    }

    /** The API the search runs on (ServiceTaskCoroutine kind 1). */
    val repository get() = api

    /** Loads the home (BackgroundTask2 kind 8). */
    fun reload() = e()

    /** Opens [playlist]: its first page of tracks into [pageState] (ActionCoroutine case 5). */
    fun selectPlaylist(playlist: Playlist) {
        viewModelScope.launch {
            pageState.value = PlaylistPageState(playlist.id, emptyList(), 0, true, false)
            val tracks = runCatching { api.playlistTracks(playlist.id, 1, 20) }.getOrDefault(emptyList())
            pageState.value = PlaylistPageState(playlist.id, tracks, 1, false, tracks.size >= 20)
        }
    }

    /** The home tab shown (ActionHandler kind 20): 0 recommended, 1 the playlist square, 2 the account's playlists, 3 top artists. */
    @JvmField
    val selectedTab = MutableStateFlow(0)

    /** The top artists (CoroutineBody kind 16 fills it), empty until loaded. */
    @JvmField
    val playlistsState = MutableStateFlow<Any?>(emptyList<Any?>())

    /** The API and the songs list under the names CoroutineBody kind 16 reads. */
    val client get() = api
    val items get() = playlistsState

    /** The open playlist's song filter and sort (ActionHandler kinds 17 and 18). */
    @JvmField
    val detailQuery = MutableStateFlow("")

    @JvmField
    val detailSortKey = MutableStateFlow(SortOrder.Title)

    @JvmField
    val detailSortDirection = MutableStateFlow(false)

    /** Opens [playlist] (ActionHandler kinds 19, 21, 22 and 23): the name they give [selectPlaylist]. */
    fun openPlaylist(playlist: Playlist) = selectPlaylist(playlist)

    /** Loads the square's next page for [category] (null: the selected one) and appends it. */
    fun loadMore(category: String?) {
        viewModelScope.launch {
            val current = squareState.value
            val selected = category ?: current.selected
            squareState.value = SquareState(current.groups, selected, current.playlists, true, current.page, current.hasMore)
            val cat = if (selected == "推荐") null else selected
            val next = runCatching { api.getPlaylistsByCategory(cat, current.page + 1, 20) }.getOrDefault(emptyList())
            val now = squareState.value
            squareState.value = SquareState(now.groups, selected, now.playlists + next, false, current.page + 1, next.size >= 20)
        }
    }

    /** The private FM coordinator, under the name the FM mode picker reads. */
    @JvmField
    val manager = d

    /** Plays the search results [tracks] (Song2) from [index] (FolderModeHandler kind 1). */
    fun selectItem(index: Int, tracks: List<*>) = onTrackSelected(index, tracks)

    /** Replaces the queue with the open playlist's [tracks] (Song2) and plays it from [index] (LambdaDispatcher kind 21). */
    fun onTrackSelected(index: Int, tracks: List<*>) {
        val items = tracks.mapIndexed { i, s ->
            val song = s as Song2
            song.toPlaybackItem(i, Workarounds.callbackToken(song.id.toLongOrNull() ?: 0L))
        }
        player.playListAt(index, items)
    }

    init {
        // Created with its page: the account loads unless a load runs (BackgroundTask2 kind 7), and so
        // does the square's first page (kind 8).
        CoroutineBuilders.launch(viewModelScope, null, BackgroundTask2(favorites, null, 7), 3)
        CoroutineBuilders.launch(viewModelScope, null, BackgroundTask2(this, null, 8), 3)
    }
}

/** RequestRetryTask's name for the online-music view model. */
typealias SettingsViewModel = PlaylistState

/** A coroutine body on its scope, as RequestRetryTask is. */
typealias NimLambda = suspend (kotlinx.coroutines.CoroutineScope) -> Unit

/** The sign-in running. */
object LoadingState

/** A sign-in refused, with the answer's message. */
class ErrorState(@JvmField val message: String)
