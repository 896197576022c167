package unnamed

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.media3.session.MediaController
import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.data.service.MediaPlaybackService
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper

/**
 * The jobs of the merged method references in ActionHandler on the library overview's view model,
 * bound to the instance the component gives the screens, as a screen binds them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockAudioTrack::class])
class HandlerJobsTest {
    private var running: ServiceController<MediaPlaybackService>? = null
    private var media: MediaController? = null
    private val files = HashMap<Long, File>()

    @After
    fun stop() {
        media?.release()
        running?.destroy()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private var why: () -> Any? = { null }

    private fun await(done: () -> Boolean) = TestSupport.await(why = why, done = done)

    /** Starts the program on a device with the given songs (title to seconds), scans them and connects to the service. */
    private fun device(vararg songs: Pair<String, Int>): Pair<MainActivity, LibraryViewModel> {
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        DeviceMediaStore.rows.clear()
        songs.forEachIndexed { i, (title, seconds) ->
            files[i + 1L] = TestSupport.wav(File(activity.filesDir, "device${i + 1}.wav"), seconds)
            DeviceMediaStore.rows += DeviceMediaStore.row(i + 1L, title, "Artist", "Album", seconds * 1000L)
        }
        val library = ViewModelProvider(activity)[LibraryViewModel::class.java]
        runBlocking { library.rescan() }
        running = Robolectric.buildService(MediaPlaybackService::class.java).create()
        val future = MediaController.Builder(activity, running!!.get().mediaSession.token).buildAsync()
        await { future.isDone }
        media = future.get()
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
