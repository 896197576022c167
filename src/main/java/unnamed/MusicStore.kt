package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** What the home feed recommends: the recently played songs (the first is the hero), the most played ones and random picks. */
class Recommendations(
    @JvmField val heroSongs: List<SongEntity2>,
    @JvmField val moreSongs: List<SongEntity2>,
    @JvmField val extraSongs: List<SongEntity2>,
)

/**
 * The home feed's view model (HomeScreenBuilder's store): its recommendations, albums and artists
 * from the library tables (again whenever they change), the search of the library, and playback of
 * what the feed offers through the player.
 */
class MusicStore(@JvmField val repository: MediaRepository) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    private fun <T> keep(flow: Flow<Any?>, initial: T): StateFlow<T> =
        (flow as Flow<T>).stateIn(viewModelScope, SharingStarted.Eagerly, initial)

    /** The number of the random picks' batch; "another batch" changes it, which draws them anew. */
    @JvmField val seed = MutableStateFlow(0)

    private val mostPlayed: Flow<Any?> =
        createFlow(repository.database.dispatcher, arrayOf("PlayHistory", "Songs", "Artists", "Albums"), SongQueryTask(24))

    /** Up to 20 random local songs (QueryDispatcher kind 27), drawn again for each batch and whenever the library changes. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private val picks: Flow<Any?> = seed.flatMapLatest { createFlow(repository.database.dispatcher, arrayOf("Songs", "Artists", "Albums"), QueryDispatcher(27)) }

    @Suppress("UNCHECKED_CAST")
    @JvmField val recommendations: StateFlow<Recommendations> = combine(repository.historyFlow, mostPlayed, picks) { recent, top, random ->
        Recommendations(recent as List<SongEntity2>, top as List<SongEntity2>, random as List<SongEntity2>)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Recommendations(emptyList(), emptyList(), emptyList()))

    @JvmField val albums: StateFlow<List<TrackIdentity>> = keep(repository.songsAlbumsFlow, emptyList())
    @JvmField val artists: StateFlow<List<ArtistRow>> = keep(repository.songsArtistsFlow, emptyList())
    @JvmField val playing: StateFlow<Boolean> =
        repository.playbackQueue.state.map { it.playing }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    suspend fun search(text: String): List<SongEntity2> =
        if (text.isBlank()) emptyList() else repository.database.searchSongs(text.trim())

    /** Plays [songs] from [index] as the new queue (the repository leaves the private FM first). */
    fun play(songs: List<*>, index: Int) {
        repository.scheduleDeletion(index, songs.map { (it as SongEntity2).toPlaybackItem() })
    }

    fun shuffle(songs: List<*>) {
        if (songs.isNotEmpty()) repository.playbackQueue.playShuffled(ArrayList(songs.map { (it as SongEntity2).toPlaybackItem() }))
    }

    /** Pauses or resumes the player; with nothing loaded it plays [songs] from the start. */
    fun togglePlay(songs: List<*>) {
        val controller = repository.playbackQueue
        when {
            controller.state.value.current == null -> if (songs.isNotEmpty()) play(songs, 0)
            controller.player.playWhenReady -> controller.player.pause()
            else -> controller.player.play()
        }
    }

    /** Plays an album's or an artist's songs (TrackIdentity or ArtistRow). */
    suspend fun playCollection(item: Any) {
        val songs = when (item) {
            is TrackIdentity -> repository.database.albumSongs(item.id)
            is ArtistRow -> repository.database.artistSongs(item.id)
            else -> emptyList()
        }
        if (songs.isNotEmpty()) play(songs, 0)
    }
}
