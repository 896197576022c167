package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The main scaffold's view model: [uiState] holds the parsed lyrics of the song the player holds
 * (null while none are loaded or none are found), which the scaffold combines with the playback
 * position into the current lyric line. A new song drops the old lyrics and loads its own;
 * [loading] is true meanwhile.
 */
class PlaybackViewModel(
    private val controller: PlaybackController,
    private val lyricsLoader: NeteaseLyricsLoader?,
    private val library: LibraryDao
) : ViewModel() {
    private val mutableUiState = MutableStateFlow<SessionBuffer?>(null)

    @JvmField
    val uiState: StateFlow<SessionBuffer?> = mutableUiState.asStateFlow()

    @JvmField
    val loading = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            controller.state.map { it.current }.distinctUntilChanged().collectLatest { song ->
                mutableUiState.value = null
                loading.value = false
                if (song != null) {
                    loading.value = true
                    // the library's list carries no lyrics path: the stored row's is read by the song's id,
                    // as MediaRepository looks up the lyrics of a song
                    val stored = if (song.lyricsPath != null) null
                        else Helpers.runInTransactionWithFlags<SongEntity?>(SongQueries(song.id, 24), library.dispatcher, true, false)?.lyricsPath
                    val item = if (stored != null) song.copy(lyricsPath = stored) else song
                    mutableUiState.value = withContext(Dispatchers.IO, SuspendTaskCoroutine(item, LyricsSourceMode.Auto, lyricsLoader, null))
                    loading.value = false
                }
            }
        }
    }
}
