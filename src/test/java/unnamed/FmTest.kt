package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.media3.session.SessionCommand
import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.R
import com.cybenor.music.kt.data.service.MediaPlaybackService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import unnamed.TestSupport.await

/**
 * The private FM, online likes and the play log, as the component builds them, against the host
 * stand-in (the program's one host setting points the hosts it names there).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockAudioTrack::class])
class FmTest {
    private val server = NeteaseStandIn().also { HostRedirect.target = it.address() }
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val component: AppComponentImpl = activity.component
    private val playback = component.playbackController.get() as PlaybackController
    private val page = ViewModelProvider(activity)[PlaylistState::class.java]
    private var service: ServiceController<MediaPlaybackService>? = null

    @After
    fun stop() {
        service?.destroy()
        playback.stopAndClear()
        HostRedirect.target = null
        server.close()
    }

    private fun logIn() = runBlocking {
        val login = component.loginRepository.get() as LoginRepository
        assertTrue(login.sendCaptcha("13800000001").success)
        assertTrue(login.loginWithPhoneCaptcha("13800000001", server.smsInbox.getValue("13800000001")).success)
        (component.favoriteRepository.get() as FavoriteRepository).sync(true)
        await { (component.favoriteRepository.get() as FavoriteRepository).userId.value == 10001L }
    }

    private fun fmRequests() = server.requests.count { it.startsWith("GET /api/v1/radio/get?limit=3") }

    private fun liked() = server.playlists.getValue(8001).tracks.toList()

    @Test
    fun startsThePrivateFmAndPicksItsGenreOnTheOnlinePage() {
        val fm = page.d
        playback.setMode(QueueMode.Shuffle)
        TestSupport.tap(activity, activity.getString(R.string.nav_online))
        // signed out, the host refuses the FM list: nothing starts
        TestSupport.tap(activity, "私人漫游")
        await { fmRequests() == 1 && !fm.isStarting }
        await { TestSupport.find(activity, "私人漫游已开始") != null }
        assertFalse(fm.fmActive.value || fm.prefs.getBoolean("fm_active", false))

        // signed in, the host answers with songs, but the list's parser reads their ids from a key
        // the code hides: the start asks again for each empty batch, up to three times the batch
        logIn()
        TestSupport.tap(activity, "私人漫游")
        await { fmRequests() == 1 + 9 && !fm.isStarting }
        assertFalse(fm.fmActive.value)
        assertTrue(playback.playlist.value.isEmpty())

        // the subtitle opens the picker; a new FM mode leaves FM, giving back the play mode from
        // before it, and starts again
        playback.setMode(QueueMode.ListRepeat)
        TestSupport.tap(activity, "默认模式")
        TestSupport.tap(activity, "探索模式")
        assertEquals(QueueMode.Shuffle, playback.state.value.mode)
        assertFalse(fm.prefs.getBoolean("fm_active", true))
        assertEquals("EXPLORE", fm.prefs.getString("fm_mode", null))
        await { server.requests.count { it.startsWith("GET /api/v1/radio/get?limit=3&mode=EXPLORE") } == 9 && !fm.isStarting }
        assertNull(TestSupport.find(activity, "日语"))

        // a genre becomes the scene the FM asks for, kept for the next start and shown as the subtitle
        TestSupport.tap(activity, "探索模式")
        TestSupport.tap(activity, "日语")
        await { server.requests.count { it.startsWith("GET /api/v1/radio/get?limit=3&mode=SCENE_RCMD&subMode=JAPANESE") } == 9 && !fm.isStarting }
        assertEquals("JAPANESE" to "EXPLORE", fm.prefs.getString("fm_scene", null) to fm.prefs.getString("fm_mode", null))
        await { TestSupport.find(activity, "日语") != null && TestSupport.find(activity, "探索模式") == null }
    }

    @Test
    fun likesOnlineSongs() = runBlocking {
        val fm = page.d
        // signed out, the FM's like sends nothing
        likeSongAction(fm, "5002", true)
        assertTrue(server.requests.none { it.contains("/api/radio/like") })
        logIn()
        assertEquals(listOf(5001L, 5003L), liked())
        likeSongAction(fm, "5002", true)
        likeSongAction(fm, "5001", false)
        assertEquals(listOf(5002L, 5003L), liked())

        // the notification's favourite on an online song: the account's liked list is found by its
        // id, which the list parser reads from a hidden key, so the like fails and the ids stay
        service = Robolectric.buildService(MediaPlaybackService::class.java).create()
        val media = TestSupport.connect(activity, service!!.get())
        page.onTrackSelected(0, listOf(Song2("5005", "夜行列车", "周末电台", "夜行", 219_000, null, false, false, 0)))
        await { media.isPlaying }
        val likes = component.sessionRepository.get() as FlowEntry
        val asked = server.requests.count { it.startsWith("GET /api/user/playlist?uid=10001") }
        assertNull(likes.message.value)
        media.sendCustomCommand(SessionCommand("cybenor.custom.FAVORITE", Bundle.EMPTY), Bundle.EMPTY)
        await { likes.message.value == "操作失败，请稍后再试" }
        assertEquals(asked + 1, server.requests.count { it.startsWith("GET /api/user/playlist?uid=10001") })
        assertTrue(likes.likedIds.value.isEmpty())
        assertEquals(listOf(5002L, 5003L), liked())
        media.release()
    }

    @Test
    fun reportsThePlaysOfOnlineSongs() {
        val songs = listOf(
            Song2("5001", "晨光", "林间乐队", "晨雾", 231_000, null, false, false, 0),
            Song2("5006", "Slow Tide", "Harbor Lights / 林间乐队", "Open Water", 184_000, null, false, false, 0))
        // signed out, a play is not reported
        page.onTrackSelected(0, songs)
        await { playback.player.isPlaying && playback.state.value.current?.title == "晨光" }
        playback.stopAndClear()
        logIn()
        page.onTrackSelected(0, songs)
        await(why = { server.playLog.toString() + server.requests }) { server.playLog == listOf("10001:5001:231") }
        playback.playNext()
        await { server.playLog == listOf("10001:5001:231", "10001:5006:184") }
        assertTrue(server.requests.count { it.startsWith("POST /api/feedback/weblog") } == 2)
    }
}
