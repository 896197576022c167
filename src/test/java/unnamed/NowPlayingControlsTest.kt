package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The now-playing screen's controls and the main scaffold's back, from MainActivity by taps. */
@RunWith(RobolectricTestRunner::class)
class NowPlayingControlsTest {
    private lateinit var activity: MainActivity
    private val service = TestSupport.ConnectedService()
    private val media get() = service.media

    @After
    fun stop() = service.stop()

    /** Starts the program and connects a MediaController to the playback service. */
    private fun start() {
        activity = TestSupport.startOn()
        service.start(activity)
    }

    private fun await(done: () -> Boolean) = TestSupport.await(why = { TestSupport.shown(activity) }, done = done)

    private fun has(text: String) = TestSupport.find(activity, text) != null

    private fun tap(text: String) = TestSupport.tap(activity, text)

    private fun string(id: Int, vararg args: Any) = activity.getString(id, *args)

    private fun back() = TestSupport.back(activity)

    private fun song(id: Int, title: String): PlaybackItem {
        val file = TestSupport.wav(File(activity.filesDir, "song$id.wav"), 120)
        return PlaybackItem(id = id, title = title, artist = "Artist", album = "Album", duration = 120, url = file.path)
    }

    /** Starts the program playing Song A, B and C, and expands the player from the mini-player; the player's controller. */
    private fun expandedOnThreeSongs(): PlaybackController {
        start()
        val controller = ViewModelProvider(activity)[DrawerController::class.java].controller
        controller.playListAt(0, listOf(song(1, "Song A"), song(2, "Song B"), song(3, "Song C")))
        await { media!!.isPlaying && media!!.currentMediaItem?.mediaId == "1" }
        tap("Song A")
        await { has(string(R.string.np_next)) && has(string(R.string.home_pause)) }
        return controller
    }

    @Test
    fun nowPlayingControlsActOnThePlayer() {
        val controller = expandedOnThreeSongs()
        val media = media!!
        // pause and play: the player follows and the screen stays, showing the other icon
        tap(string(R.string.home_pause))
        await { !media.playWhenReady && has(string(R.string.home_play)) }
        assertTrue(has(string(R.string.np_next)))
        tap(string(R.string.home_play))
        await { media.isPlaying && has(string(R.string.home_pause)) }
        // next; previous more than 3 s into a song starts it again, then goes back to the one before
        tap(string(R.string.np_next))
        await { media.currentMediaItem?.mediaId == "2" && TestSupport.shown(activity).contains("Song B") }
        media.seekTo(10_000)
        await { controller.player.currentPosition >= 10_000 }
        tap(string(R.string.np_previous))
        await { controller.player.currentPosition < 3_000 }
        assertEquals("2", media.currentMediaItem?.mediaId)
        tap(string(R.string.np_previous))
        await { media.currentMediaItem?.mediaId == "1" && TestSupport.shown(activity).contains("Song A") }
        // the mode icon steps through the play modes: from the list repeated to one song, shuffled, in order
        assertEquals(QueueMode.ListRepeat, controller.state.value.mode)
        assertEquals(Player.REPEAT_MODE_ALL, media.repeatMode)
        tap(string(R.string.np_mode))
        await { media.repeatMode == Player.REPEAT_MODE_ONE }
        tap(string(R.string.np_mode))
        await { controller.state.value.mode == QueueMode.Shuffle && media.repeatMode == Player.REPEAT_MODE_ALL }
        tap(string(R.string.np_mode))
        await { media.repeatMode == Player.REPEAT_MODE_OFF && media.isPlaying }
        // after the queue overlay was open and closed, the controls still act
        tap(string(R.string.np_queue))
        await { TestSupport.shown(activity).containsAll(listOf("Song B", "Song C")) }
        back()
        tap(string(R.string.home_pause))
        await { !media.playWhenReady && has(string(R.string.home_play)) }
        // collapsed by its icon and expanded again: the controls act on
        tap(string(R.string.np_collapse))
        await { !has(string(R.string.np_next)) && has(string(R.string.nav_library)) }
        tap("Song A")
        await { has(string(R.string.np_next)) }
        tap(string(R.string.home_play))
        await { media.isPlaying && has(string(R.string.home_pause)) }
        tap(string(R.string.np_next))
        await { media.currentMediaItem?.mediaId == "2" && TestSupport.shown(activity).contains("Song B") }
        tap(string(R.string.np_mode))
        await { media.repeatMode == Player.REPEAT_MODE_ALL }
        assertTrue(has(string(R.string.np_next)))

        // the sleep timer: 15 minutes start; the sheet again shows what is left, closed it leaves the timer running, cancelled it stops
        val timer = controller.sleepTimer
        assertFalse(timer.value.active)
        tap(string(R.string.sleep_timer_title))
        tap(string(R.string.sleep_timer_minutes_n, 15))
        tap(string(R.string.sleep_timer_start))
        await { timer.value.active && !has(string(R.string.sleep_timer_start)) }
        assertEquals(900, timer.value.durationSeconds)
        tap(string(R.string.sleep_timer_title))
        tap(string(R.string.sleep_timer_close))
        await { !has(string(R.string.sleep_timer_close)) }
        assertTrue(timer.value.active)
        tap(string(R.string.sleep_timer_title))
        tap(string(R.string.sleep_timer_cancel))
        await { !timer.value.active && !has(string(R.string.sleep_timer_cancel)) }
        assertTrue(has(string(R.string.np_next)))
        assertTrue(media.isPlaying)
    }

    @Test
    fun theQueueOverlayRemovesASong() {
        val controller = expandedOnThreeSongs()
        val media = media!!
        tap(string(R.string.np_queue))
        // a row's remove is its last view, beside the title and artist
        fun remove(title: String) {
            val row = TestSupport.views(activity.window.decorView).last { it is TextView && it.isShown && it.text.toString() == title }.parent.parent as ViewGroup
            row.getChildAt(row.childCount - 1).performClick()
        }
        // a song that is not playing leaves the queue; the playing one plays on
        remove("Song B")
        await { media.mediaItemCount == 2 && !TestSupport.shown(activity).contains("Song B") }
        assertEquals("1", media.currentMediaItem?.mediaId)
        // the playing one leaves it and the next plays from its start
        remove("Song A")
        await { media.mediaItemCount == 1 && media.currentMediaItem?.mediaId == "3" && media.isPlaying }
        assertEquals(listOf("Song C"), controller.queue.items.map { it.title })
    }

    @Test
    fun backLeavesAPageForTheFirstThenTheApp() {
        start()
        await { has(string(R.string.home_search)) }
        // the start page (2): back goes to the first page
        back()
        await { has(string(R.string.lib_stat_songs)) && !has(string(R.string.home_search)) }
        assertFalse(activity.isFinishing)
        // from page 1 too
        tap(string(R.string.nav_search))
        await { has(string(R.string.playlist_entry_recent)) && !has(string(R.string.lib_stat_songs)) }
        back()
        await { has(string(R.string.lib_stat_songs)) }
        assertFalse(activity.isFinishing)
        // on the first page back leaves the program
        back()
        assertTrue(activity.isFinishing)
    }
}
