package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel

/**
 * The library overview's view model (LibraryComponentsKt.StatsScreen). Tapping a song of one of
 * its lists plays that list from the song (LambdaDispatcher kinds 10 and 12).
 */
class QueueController(@JvmField val repository: MediaRepository) : ViewModel() {

    /** The app context, whose files directory the storage card measures (TaskCoroutine case 6). */
    @JvmField
    val context: Context = repository.context.base

    /** Plays [songs] (SongEntity2) from [index] as the new queue. */
    fun selectIndex(index: Int, songs: List<*>) {
        repository.playbackQueue.playListAt(index, songs.map { (it as SongEntity2).toPlaybackItem() })
    }
}
