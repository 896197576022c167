/*
 * Feeds emitted values into the search view model, either replacing one of its collections or
 * running a query string through a local name lookup and then a remote song search.
 */
package unnamed

import android.util.Log

/**
 * Kind 0 to 3 routes the emitted list to artists, playlists, songs or albums. Any other kind
 * treats the value as a search query.
 */
class NeteaseSearchSource(
    private val viewModel: NeteaseSearchViewModel,
    private val kind: Byte,
) : ItemFilter {
    suspend fun search(query: String) {
        val owner = viewModel
        val results = owner.searchResults
        val searching = owner.isSearching
        val trimmedQuery = query.trim()
        val localMatches = owner.localMatches
        // A query that is empty after trimming skips the database and clears the local matches.
        val localList: List<*> = if (trimmedQuery.length == 0) {
            emptyList<Any?>()
        } else {
            DatabaseCalls.perform(NameQuery(trimmedQuery, 6), owner.repository.database, true, false) as List<*>
        }
        localMatches.setValue(localList)
        // The same empty query also clears the remote results and the searching flag, so no remote
        // call is made.
        if (trimmedQuery.length == 0) {
            results.updateState(null, emptyList<Any?>())
            searching.updateState(null, false)
            return
        }
        val message = "start q=" + trimmedQuery + " loggedIn=" + owner.auth.favoriteState.value
        Log.d("NeteaseSearch", message)
        AppLog.log(LogLevel.Debug, "NeteaseSearch", message)
        // The searching flag is raised just before the remote call and lowered only after its
        // results are stored.
        searching.updateState(null, true)
        val found = owner.api.searchSongs(trimmedQuery, 1, 30)
        results.setValue(found)
        searching.updateState(null, false)
    }

    override suspend fun emit(value: Any?) {
        val owner = viewModel
        // A value of the wrong type for its kind fails with a cast exception rather than being
        // ignored.
        when (kind.toInt()) {
            0 -> owner.allArtists.setValue(value as List<*>)
            1 -> owner.playlists.setValue(value as List<*>)
            2 -> owner.allSongs.setValue(value as List<*>)
            3 -> owner.allAlbums.setValue(value as List<*>)
            else -> search(value as String)
        }
    }
}
