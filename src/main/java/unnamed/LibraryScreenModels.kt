/*
 * The view models and small types of the library screen (LibraryCategoryScreen) and of the search
 * screen (SearchHeader). LibraryViewModel keeps Room flows of the songs, artists, albums (which
 * LibrarySyncCoroutine collects into it through NeteaseSearchSource), favourites and recently
 * played songs, filtered by the screen's queries, source, protocol and
 * sort chips, and plays lists through the PlaybackController. SearchViewModel searches the
 * library, keeps the recent queries, the servers and an opened detail page; ServerViewModel edits
 * one server entry.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The library tabs, by ordinal: 0 songs, 1 artists, 2 albums, 3 favourites, 4 recent. */
enum class LibraryTab { Songs, Artists, Albums, Favorites, Recent }

/** The source filter of the songs tab (under this name) and of the library overview (LibraryFilterMode). */
typealias SongSource = LibraryFilterMode

/** Which songs a library list keeps: all, the local ones (media type 0) or the network ones. */
enum class LibraryFilterMode {
    All, Local, Network;

    companion object {
        @JvmStatic
        val sourceEntries: List<LibraryFilterMode>
            get() = entries
    }
}

/** The sort chips of the songs tab are the song list orders. */
typealias SortField = SortOrder

/** The colours the screens read from ThemeLocals. */
typealias AppColors = ThemeColors

object LibraryLabels {
    @JvmStatic
    fun sortLabel(field: SortField): Int = LibraryComponentsKt.sortLabelRes(field)
}

/** The library song's header artwork: its cover file, keyed by the song's file. */
val SongEntity2.artworkUri: String? get() = coverArtPath
val SongEntity2.artworkKey: String? get() = filePath

fun SongEntity2.toPlaybackItem(): PlaybackItem = PlaybackItem(
    id = id, title = title, artist = artist, album = album, duration = durationSeconds, url = filePath,
    coverArtPath = coverArtPath,
    type = if (source in SortMode.entries.indices) SortMode.entries[source] else SortMode.Local,
    sourceType = if (source == 0) null else SourceType.entries.getOrNull(protocol) ?: SourceType.WebDAV,
    mediaStoreId = mediaStoreId,
)

class LibraryViewModel(
    @JvmField val dao: LibraryDao,
    @JvmField val repository: LibraryRepository,
    @JvmField val controller: PlaybackController,
    @JvmField val auth: FavoriteRepository,
    @JvmField val api: NeteaseMusicApi,
) : ViewModel() {
    @JvmField var initialized = false

    /* The lists LibrarySyncCoroutine (cases 2-5) routes here through NeteaseSearchSource. */
    @JvmField val allArtists = MutableStateFlow<Any?>(emptyList<ArtistRow>())
    @JvmField val playlists = MutableStateFlow<Any?>(emptyList<PlaylistEntity>())
    @JvmField val allSongs = MutableStateFlow<Any?>(emptyList<SongEntity2>())
    @JvmField val allAlbums = MutableStateFlow<Any?>(emptyList<TrackIdentity>())

    /* The search of LibrarySyncCoroutine's last case: the text, the local matches and the online results. */
    @JvmField val state = MutableStateFlow<Any?>("")
    @JvmField val localMatches = MutableStateFlow<Any?>(emptyList<SongEntity2>())
    @JvmField val searchResults = MutableStateFlow<Any?>(emptyList<Song2>())
    @JvmField val isSearching = MutableStateFlow<Any?>(false)

    init {
        for (case in 2..6) viewModelScope.launch { LibrarySyncCoroutine(this@LibraryViewModel, case.toByte()).run() }
    }
    val scanState = MutableStateFlow(false)
    val syncState = MutableStateFlow(false)
    val songQuery = MutableStateFlow("")
    val infoQuery = MutableStateFlow("")
    val sortField = MutableStateFlow(SortOrder.Title)
    val sortDescending = MutableStateFlow(false)
    val songSource = MutableStateFlow(SongSource.All)
    val networkProtocol = MutableStateFlow<SourceType?>(null)

    private fun <T> observe(tables: Array<String>, kind: Int): Flow<List<T>> =
        createFlow(dao.dispatcher, tables, SongQueryTask(kind.toByte())) as Flow<List<T>>

    private fun <T> keep(flow: Flow<List<T>>): StateFlow<List<T>> =
        flow.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val songs: StateFlow<List<SongEntity2>> = keep(
        combine(
            allSongs as Flow<List<SongEntity2>>, songQuery, songSource, networkProtocol,
            combine(sortField, sortDescending) { field, desc -> field to desc },
        ) { all, query, source, protocol, sort -> filterSongs(all, query, source, protocol, sort.first, sort.second) },
    )
    val artists: StateFlow<List<ArtistRow>> = keep(
        combine(allArtists as Flow<List<ArtistRow>>, infoQuery) { all, q ->
            all.filter { q.isBlank() || it.name.contains(q.trim(), true) }
        },
    )
    val albums: StateFlow<List<TrackIdentity>> = keep(
        combine(allAlbums as Flow<List<TrackIdentity>>, infoQuery) { all, q ->
            all.filter { q.isBlank() || it.title.contains(q.trim(), true) || it.artist.contains(q.trim(), true) }
        },
    )
    val favoriteSongs: StateFlow<List<SongEntity2>> = keep(observe(arrayOf("Favorites", "Songs", "Artists", "Albums"), 11))
    val recentSongs: StateFlow<List<SongEntity2>> = keep(observe(arrayOf("PlayHistory", "Songs", "Artists", "Albums"), 12))

    private fun filterSongs(
        all: List<SongEntity2>, query: String, source: SongSource, protocol: SourceType?, field: SortOrder, desc: Boolean,
    ): List<SongEntity2> {
        val kept = all.filter { song ->
            when (source) {
                SongSource.All -> true
                SongSource.Local -> song.source == 0
                SongSource.Network -> song.source != 0
            } && (protocol == null || source == SongSource.Local || (song.source != 0 && song.protocol == protocol.ordinal))
        }
        return StringResources.filterAndSort(kept, field, query, desc, SortDefaults.DEFAULT) as List<SongEntity2>
    }

    fun setSongQuery(query: String) { songQuery.value = query }

    fun setInfoQuery(query: String) { infoQuery.value = query }

    fun selectSource(source: SongSource) {
        songSource.value = source
        if (source == SongSource.Local) networkProtocol.value = null
    }

    /** Picking the selected protocol again clears the protocol filter. */
    fun selectProtocol(protocol: SourceType) {
        networkProtocol.value = if (networkProtocol.value == protocol) null else protocol
    }

    /** Picking the active field flips the direction; a new field starts in its default direction. */
    fun selectSort(field: SortOrder) {
        if (sortField.value == field) {
            sortDescending.value = !sortDescending.value
        } else {
            sortField.value = field
            sortDescending.value = StringResources.isSizeSort(field)
        }
    }

    /** Scans the library once when the screen first shows an empty library. */
    suspend fun initialize() {
        initialized = true
        if (dao.getSongCount() == 0) rescan()
    }

    suspend fun rescan() {
        if (scanState.value) return
        scanState.value = true
        try {
            repository.scanLibrary()
        } finally {
            scanState.value = false
        }
    }

    fun playAt(list: List<*>, index: Int) {
        val items = list.map { (it as SongEntity2).toPlaybackItem() }
        if (index in items.indices) controller.playListAt(index, items)
    }

    fun playAll(list: List<*>) = playAt(list, 0)

    fun playShuffled(list: List<*>) {
        controller.playShuffled(ArrayList(list.map { (it as SongEntity2).toPlaybackItem() }))
    }

    fun load() {
        if (!initialized) viewModelScope.launch { initialize() }
    }
}

// ---- search screen ----

class PendingSearch(@JvmField val query: String)

class QueryState(@JvmField val text: String, @JvmField val results: List<SongEntity2>, @JvmField val loading: Boolean)

class SearchResults(@JvmField val items: List<TrackIdentity>)

class HomeState(@JvmField val songCount: Int, @JvmField val recentlyAdded: List<SongEntity2>)

class ServerInfo(@JvmField val name: String, @JvmField val url: String, @JvmField val user: String)

class StatusInfo(@JvmField val text: String, @JvmField val busy: Boolean)

/** A detail page: an album of the item grid, or a song list of the home panel. */
class DetailItem(@JvmField val id: Int, @JvmField val title: String, @JvmField val albumId: Int)

/** The bulk-action dialog: what it does to the selected songs and how far it got. */
class DialogState(@JvmField val title: String, @JvmField val count: Int, @JvmField val running: Boolean)

class ServerEditState(@JvmField val name: String, @JvmField val url: String, @JvmField val user: String, @JvmField val invalid: Boolean)

/** The servers the search screen lists, shared by its two view models for the process. */
object ServerRegistry {
    @JvmField
    val servers = MutableStateFlow<List<ServerInfo>>(emptyList())
}

class SearchViewModel(@JvmField val dao: LibraryDao, @JvmField val controller: PlaybackController) : ViewModel() {
    val queryState = MutableStateFlow(QueryState("", emptyList(), false))
    val searchResults = MutableStateFlow(SearchResults(emptyList()))
    val currentTab = MutableStateFlow(1)
    val homeState = MutableStateFlow<HomeState?>(null)
    val recentItems = MutableStateFlow<List<String>>(emptyList())
    val serverList = ServerRegistry.servers
    val activeServer = MutableStateFlow<ServerInfo?>(null)
    val openedItem = MutableStateFlow<DetailItem?>(null)
    val detailItems = MutableStateFlow<List<SongEntity2>>(emptyList())
    val detailTitle = MutableStateFlow<String?>(null)
    val detailSort = MutableStateFlow(SortOrder.Title)
    val detailSortDescending = MutableStateFlow(false)
    val dialogState = MutableStateFlow<DialogState?>(null)
    val dialogProgress = MutableStateFlow(0)
    val selectedIds = MutableStateFlow<Set<Int>>(emptySet())
    val message = MutableStateFlow<String?>(null)
    val statusInfo = MutableStateFlow<StatusInfo?>(null)

    suspend fun initialize() {
        val recent = dao.queryRecentSongs(20)
        homeState.value = HomeState(dao.getSongCount(), recent)
        searchResults.value = SearchResults(createFlow(dao.dispatcher, arrayOf("Albums"), SongQueryTask(14)).first() as List<TrackIdentity>)
    }

    suspend fun search(text: String) {
        val query = text.trim()
        queryState.value = QueryState(text, queryState.value.results, query.isNotEmpty())
        if (query.isEmpty()) {
            queryState.value = QueryState(text, emptyList(), false)
            return
        }
        val found = dao.searchSongs(query)
        queryState.value = QueryState(text, found, false)
        recentItems.value = (listOf(query) + recentItems.value.filter { it != query }).take(20)
    }

    fun selectTab(tab: Int) { currentTab.value = tab }

    fun toggleSelected(id: Int) {
        val now = selectedIds.value
        selectedIds.value = if (id in now) now - id else now + id
    }

    fun openAlbum(album: TrackIdentity) {
        openedItem.value = DetailItem(album.id, album.title, album.id)
        detailTitle.value = album.title
        viewModelScope.launch { loadDetail() }
    }

    suspend fun loadDetail() {
        val detail = openedItem.value ?: return
        detailItems.value = sortSongs(dao.albumSongs(detail.albumId))
    }

    fun sortDetail(field: SortOrder) {
        if (detailSort.value == field) detailSortDescending.value = !detailSortDescending.value else detailSort.value = field
        detailItems.value = sortSongs(detailItems.value)
    }

    private fun sortSongs(list: List<SongEntity2>): List<SongEntity2> =
        StringResources.filterAndSort(list, detailSort.value, "", detailSortDescending.value, SortDefaults.DEFAULT) as List<SongEntity2>

    fun closeDetail() {
        openedItem.value = null
        detailItems.value = emptyList()
        detailTitle.value = null
    }

    fun play(list: List<*>, index: Int) {
        val items = list.map { (it as SongEntity2).toPlaybackItem() }
        if (index in items.indices) controller.playListAt(index, items)
    }

    fun playShuffled(list: List<*>) {
        controller.playShuffled(ArrayList(list.map { (it as SongEntity2).toPlaybackItem() }))
    }

    fun selectServer(server: ServerInfo?) {
        activeServer.value = server
        statusInfo.value = if (server == null) null else StatusInfo(server.name, false)
    }

    fun removeActiveServer() {
        val server = activeServer.value ?: return
        ServerRegistry.servers.value = serverList.value - server
        selectServer(null)
    }

    /** Opens the bulk-action dialog for the selected songs. */
    fun startAction(title: String) {
        dialogProgress.value = 0
        dialogState.value = DialogState(title, selectedIds.value.size, false)
    }

    /** Adds the selected songs to the favourites, counting progress. */
    suspend fun runAction() {
        val state = dialogState.value ?: return
        dialogState.value = DialogState(state.title, state.count, true)
        var done = 0
        for (id in selectedIds.value) {
            if (!dao.fetchById(id)) dao.insert(FavoriteEntity(id, System.currentTimeMillis()))
            dialogProgress.value = ++done
        }
        dialogState.value = null
        selectedIds.value = emptySet()
        message.value = state.title + " " + done
    }

    fun cancelAction() {
        dialogState.value = null
    }

    fun showMessage(text: String?) { message.value = text }

    fun clearMessage() { message.value = null }
}

class ServerViewModel : ViewModel() {
    val uiState = MutableStateFlow(ServerEditState("", "", "", false))

    /** Field updates come as (field index, text) pairs: 0 name, 1 url, 2 user. */
    fun edit(change: Any?) {
        val (field, text) = change as Pair<Int, String>
        val s = uiState.value
        uiState.value = when (field) {
            0 -> ServerEditState(text, s.url, s.user, false)
            1 -> ServerEditState(s.name, text, s.user, false)
            else -> ServerEditState(s.name, s.url, text, false)
        }
    }

    /** A server needs a name and an http(s) address; a valid entry joins the list, else the form is marked invalid. */
    fun save(): Boolean {
        val s = uiState.value
        if (s.name.isBlank() || !(s.url.startsWith("http://") || s.url.startsWith("https://"))) {
            uiState.value = ServerEditState(s.name, s.url, s.user, true)
            return false
        }
        uiState.value = ServerEditState("", "", "", false)
        val server = ServerInfo(s.name.trim(), s.url.trim(), s.user.trim())
        ServerRegistry.servers.value = ServerRegistry.servers.value.filter { it.name != server.name } + server
        return true
    }
}

/**
 * The state of an artist or album page of the library: the text typed in its search field and the
 * library view model whose database its loaders (ListLoader, ResultStoreCoroutine) read.
 */
class LibrarySearchState(@JvmField val library: LibraryViewModel) {
    @JvmField
    val searchQuery = MutableStateFlow("")
}
