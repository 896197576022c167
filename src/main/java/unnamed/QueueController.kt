package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The library overview's view model (LibraryComponentsKt.StatsScreen). Tapping a song of one of
 * its lists plays that list from the song (LambdaDispatcher kinds 10 and 12).
 */
class QueueController(@JvmField val repository: MediaRepository) : ViewModel() {

    /** The app context, whose files directory the storage card measures (TaskCoroutine case 6). */
    @JvmField
    val context: Context = repository.context.base

    /** Plays [songs] (SongEntity2) from [index] as the new queue (the repository leaves the private FM first). */
    fun selectIndex(index: Int, songs: List<*>) {
        repository.scheduleDeletion(index, songs.map { (it as SongEntity2).toPlaybackItem() })
    }

    /** The list position a section's list is asked to scroll to (BranchingTask kind 15), or null. */
    @JvmField
    val scrollRequest = MutableStateFlow<Int?>(null)

    /** Asks the section's list to scroll to [index]. */
    fun scrollTo(index: Int) {
        scrollRequest.value = index
    }

    /** The search text and the filter text of the overview's lists (ActionHandler kinds 12, 13 and 14). */
    @JvmField
    val queryState = MutableStateFlow("")

    @JvmField
    val filterState = MutableStateFlow("")

    /** The source filter the overview last opened the Songs section with (ComposeContentLambda case 7). */
    @JvmField
    val stateFlow = MutableStateFlow(LibraryFilterMode.All)

    /** Plays [songs] from [index] (BranchingTask kind 15's name for [selectIndex]). */
    fun submit(index: Int, songs: List<*>) = selectIndex(index, songs)

    // ---- the library overview's lists and figures (LibraryComponentsKt.StatsScreen) ----

    @Suppress("UNCHECKED_CAST")
    private fun <T> observe(tables: Array<String>, kind: Int): StateFlow<List<T>> =
        (createFlow(repository.database.dispatcher, tables, SongQueryTask(kind.toByte())) as Flow<List<T>>)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Every library song, its local (source 0) songs by title and its network songs by artist, album and track. */
    @JvmField val songs: StateFlow<List<SongEntity2>> = observe(arrayOf("Songs", "Artists", "Albums"), 17)
    @JvmField val localTracks: StateFlow<List<SongEntity2>> = observe(arrayOf("Songs", "Artists", "Albums"), 26)
    @JvmField val networkTracks: StateFlow<List<SongEntity2>> = observe(arrayOf("Songs", "Artists", "Albums"), 21)
    @JvmField val favorites: StateFlow<List<SongEntity2>> = observe(arrayOf("Favorites", "Songs", "Artists", "Albums"), 11)
    @JvmField val recentlyPlayed: StateFlow<List<SongEntity2>> = observe(arrayOf("PlayHistory", "Songs", "Artists", "Albums"), 12)
    @JvmField val albums: StateFlow<List<TrackIdentity>> = observe(arrayOf("Songs", "Albums", "Artists"), 14)
    @JvmField val artists: StateFlow<List<ArtistRow>> = observe(arrayOf("Songs", "Artists"), 16)

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> read(block: Function1<*, *>): T =
        performSuspending(repository.database.dispatcher, true, false, block as (SQLiteConnection) -> Any?) as T

    /** Size, bitrate and artist of every local song (QueryDispatcher 22). */
    suspend fun songSummaries(): List<SongSummary> = read(QueryDispatcher(22))

    /** One album's row, or null when no album has this id (SongQueries 11). */
    suspend fun album(albumId: Int): AlbumSummary? = read(SongQueries(albumId, 11.toByte()))

    /** One album's songs in track order (the library DAO's SongQueries 15). */
    suspend fun albumSongs(albumId: Int): List<SongEntity2> = repository.database.albumSongs(albumId)
}
