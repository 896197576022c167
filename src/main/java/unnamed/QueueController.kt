package unnamed

import androidx.lifecycle.ViewModel

/**
 * The library overview's view model (LibraryComponentsKt.StatsScreen). Tapping a song of one of
 * its lists plays that list from the song (LambdaDispatcher kinds 10 and 12).
 */
class QueueController(@JvmField val repository: MediaRepository) : ViewModel() {

    /** Plays [songs] (SongEntity2) from [index] as the new queue. */
    fun selectIndex(index: Int, songs: List<*>) {
        repository.playbackQueue.playListAt(index, songs.map { (it as SongEntity2).toPlaybackItem() })
    }
}
