@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation

/**
 * The load-more coroutine of the online-music view model; [kind] selects the body: 3 pages the
 * search songs (or an open playlist's tracks), 4 the playlist square. The bodies are the
 * runCacheRefreshCase* functions of CacheRefreshCoroutine.kt.
 */
class CacheRefreshCoroutine(
    @JvmField val state: PlaylistState,
    @JvmField val page: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : KindBodyCoroutine(completion) {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CacheRefreshCoroutine(state, page, completion, kind)

    override suspend fun body(): Any? = when (kind.toInt()) {
        3 -> when (val p = page) {
            is SearchResult -> loadMoreSearch(state, p)
            else -> runCacheRefreshCase3(state, p as PlaylistPageState)
        }
        else -> runCacheRefreshCase4(state, page as SquareState)
    }
}

/**
 * Appends the next page of 20 songs to the search state. Songs already shown are dropped; a
 * failed request counts as an empty page, which ends the paging.
 */
internal suspend fun loadMoreSearch(state: PlaylistState, search: SearchResult) {
    val ui = state.p
    ui.value = SearchResult.`copyWith$default`(search, null, 0, true, false, 164)
    val nextPage = search.page + 1
    val next = runCatching { state.api.searchSongs(search.query, nextPage, 20) }.getOrNull() ?: emptyList()
    val current = ui.value
    val seen = current.songs.map { (it as Song2).id }.toSet()
    val merged = ArrayList<Any?>(current.songs)
    next.filterNot { seen.contains(it.id) }.forEach { merged.add(it) }
    ui.value = SearchResult.`copyWith$default`(current, merged, nextPage, false, next.size >= 20, 0)
}

/**
 * Opens the daily recommendation (kind 0, up to 30 songs, no further pages) or the liked-songs
 * playlist (kind 1, paged by 20 like any playlist) as the open playlist page.
 */
class PlaylistOpenTask(
    @JvmField val state: PlaylistState,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : KindBodyCoroutine(completion) {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PlaylistOpenTask(state, completion, kind)

    override suspend fun body(): Any? = when (kind.toInt()) {
        0 -> openDaily(state)
        else -> openLiked(state)
    }
}

internal suspend fun openDaily(state: PlaylistState) {
    state.pageState.value = PlaylistPageState("", emptyList(), 0, true, false)
    val songs = runCatching { state.api.getRecommendSongs(30) }.getOrDefault(emptyList())
    state.pageState.value = PlaylistPageState("", songs, 1, false, false)
}

internal suspend fun openLiked(state: PlaylistState) {
    state.pageState.value = PlaylistPageState("", emptyList(), 0, true, false)
    // The first playlist of the account is its liked-songs list.
    val id = runCatching { state.api.fetchFirstSongId() }.getOrNull()
    if (id == null) {
        state.pageState.value = PlaylistPageState("", emptyList(), 0, false, false)
        return
    }
    val tracks = runCatching { state.api.playlistTracks(id, 1, 20) }.getOrDefault(emptyList())
    state.pageState.value = PlaylistPageState(id, tracks, 1, false, tracks.size >= 20)
}
