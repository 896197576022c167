package unnamed

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.cybenor.music.kt.MainActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The jobs of the merged method references in ActionHandler on the library overview's view model,
 * bound to the instance the component gives the screens, as a screen binds them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockAudioTrack::class])
class HandlerJobsTest {
    private val service = TestSupport.ConnectedService()
    private val media get() = service.media
    private val files = HashMap<Long, File>()

    @After
    fun stop() = service.stop()

    private var why: () -> Any? = { null }

    private fun await(done: () -> Boolean) = TestSupport.await(why = why, done = done)

    /** Starts the program on a device with the given songs (title to seconds), scans them and connects to the service. */
    private fun device(vararg songs: Pair<String, Int>): Pair<MainActivity, LibraryViewModel> {
        val activity = TestSupport.startOnWavs(files, *songs)
        val library = TestSupport.scan(activity)
        service.start(activity)
        return activity to library
    }

    /** A library song as the player takes it; the player reads it from its file (it can't open MediaStore's descriptors on this JVM). */
    private fun item(song: SongEntity2) = song.toPlaybackItem().copy(url = files[song.mediaStoreId]!!.path)

    private fun queueTitles(): List<String> {
        val timeline = media!!.currentTimeline
        return (0 until timeline.windowCount).map { media!!.getMediaItemAt(it).mediaMetadata.title.toString() }
    }

    @Test
    fun playNextPutsTheSongAfterTheCurrentOneAndEndsTheFm() {
        val (activity, library) = device("Alpha" to 6, "Bravo" to 6, "Charlie" to 6)
        val overview = ViewModelProvider(activity)[QueueController::class.java]
        val songs = runBlocking { library.dao.getAllSongs() }.sortedBy { it.title }
        val fm = activity.getSharedPreferences("netease_fm", Context.MODE_PRIVATE)
        fm.edit().putBoolean("fm_active", true).commit()
        val playNext = ActionHandler(1, overview, QueueController::class.java, "playNext", "playNext(Lcom/cybenor/music/kt/core/player/PlaybackItem;)V", 0, 29.toByte())
        why = { "queue ${queueTitles()} playing ${media!!.isPlaying} ${media!!.mediaMetadata.title} state ${media!!.playbackState} error ${media!!.playerError}" }

        // with nothing playing the song simply joins the queue
        playNext.invoke(item(songs[2]))
        await { queueTitles() == listOf("Charlie") }
        assertFalse(fm.getBoolean("fm_active", true))

        library.controller.playListAt(0, listOf(item(songs[0]), item(songs[1])))
        await { media!!.isPlaying && media!!.mediaMetadata.title.toString() == "Alpha" }
        playNext.invoke(item(songs[2]))
        await { queueTitles() == listOf("Alpha", "Charlie", "Bravo") }
        media!!.seekToNextMediaItem()
        await { media!!.mediaMetadata.title.toString() == "Charlie" }
    }

    @Test
    fun theOverviewsFavouriteToggleMarksAndUnmarksASong() {
        val (activity, library) = device("Alpha" to 4, "Bravo" to 4)
        val overview = ViewModelProvider(activity)[QueueController::class.java]
        val songs = runBlocking { library.dao.getAllSongs() }.sortedBy { it.title }
        val toggle = ActionHandler(1, overview, QueueController::class.java, "toggleFavorite", "toggleFavorite(I)V", 0, 28.toByte())

        toggle.invoke(songs[1].id)
        await { overview.favorites.value.map { it.title } == listOf("Bravo") }
        toggle.invoke(songs[0].id)
        await { overview.favorites.value.size == 2 }
        // a second toggle takes the mark off again
        toggle.invoke(songs[1].id)
        await { overview.favorites.value.map { it.title } == listOf("Alpha") }
    }
}
