package unnamed

import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.R
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Online jobs as the component builds them, with the program's one host setting pointing the
 * hosts it names at the stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockAudioTrack::class])
class OnlineTest {
    private val server = NeteaseStandIn().also { HostRedirect.target = it.address() }
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val component: AppComponentImpl = activity.component

    @After
    fun stop() {
        (component.playbackController.get() as PlaybackController).stopAndClear()
        HostRedirect.target = null
        server.close()
    }

    /** As PlaybackTest.await: the main looper's clock moves along with real time, bounded. */
    private fun await(done: () -> Boolean) = TestSupport.await(done = done)

    @Test
    fun signsInAndOutOnTheOnlinePage() {
        val cookies = component.cookieStorage.get() as CookieJar
        val account = component.favoriteRepository.get() as FavoriteRepository
        TestSupport.tap(activity, activity.getString(R.string.nav_online))
        await { server.requests.size == 2 }
        TestSupport.tap(activity, "登录")
        // a number too short is refused before anything is sent
        TestSupport.type(activity, "1380", 1)
        TestSupport.tap(activity, "获取验证码")
        await { TestSupport.find(activity, "请填写正确的手机号") != null }
        assertEquals(2, server.requests.size)

        // the code reaches the phone; a mistyped code is refused by the host and signs nobody in
        TestSupport.type(activity, "13800000002", 1)
        TestSupport.tap(activity, "获取验证码")
        await { server.smsInbox.containsKey("13800000002") }
        val code = server.smsInbox.getValue("13800000002")
        TestSupport.type(activity, if (code == "1234") "4321" else "1234", 2)
        TestSupport.tap(activity, "验证码登录")
        await { TestSupport.find(activity, "验证码错误") != null }
        assertFalse(cookies.isLoggedIn())

        // the password's digest name is a hidden string: that sign-in fails before anything is sent
        val sent = server.requests.size
        TestSupport.tap(activity, "密码登录")
        await { TestSupport.find(activity, "验证码错误") == null }
        assertEquals(sent, server.requests.size)

        TestSupport.type(activity, code, 2)
        TestSupport.tap(activity, "验证码登录")
        await { TestSupport.find(activity, "Harbor Fan") != null }
        assertEquals(10002L, account.userId.value)
        assertTrue(cookies.load()!!.contains("MUSIC_U="))
        assertNull(TestSupport.find(activity, "获取验证码"))
        // the home loads again with the account's playlists
        await { server.requests.any { it.startsWith("GET /api/user/playlist?uid=10002") } }

        // signing out, once confirmed, forgets the login
        TestSupport.tap(activity, "退出登录")
        TestSupport.tap(activity, "退出登录")
        await { TestSupport.find(activity, "登录") != null }
        assertFalse(cookies.isLoggedIn() || account.favoriteState.value)
    }

    @Test
    fun browsesThePlaylistSquareCategories() = runBlocking {
        val api = component.libraryRepository.get() as NeteaseMusicApi
        val groups = api.getPlaylistCategories().associate { it.group to it.names }
        assertEquals(mapOf("语种" to listOf("华语", "欧美"), "风格" to listOf("流行", "摇滚", "民谣"),
            "场景" to listOf("夜晚", "通勤"), "情感" to listOf("放松")), groups)
    }

    @Test
    fun opensTheOnlinePage() {
        TestSupport.tap(activity, activity.getString(R.string.nav_online))
        // the page loads the recommended playlists and the charts, not the signed-out account's
        // playlists; the square and the top artists load as their tabs open. Every list's parser
        // reads the ids from a hidden key, so no card shows and only the square's footer stands
        await { server.requests.map { it.substringBefore('?') } == listOf("GET /api/personalized/playlist", "GET /api/toplist") }
        TestSupport.tap(activity, "我的歌单")
        TestSupport.tap(activity, "歌单广场")
        await { server.requests.any { it.startsWith("GET /api/playlist/list?cat=&order=hot&limit=20&offset=0") } }
        await { TestSupport.find(activity, activity.getString(R.string.netease_load_more)) != null }
        TestSupport.tap(activity, "热门歌手")
        await { server.requests.any { it.startsWith("GET /api/artist/top?limit=30&offset=0") } }
        assertEquals(4, server.requests.size)

        // the quality switch goes round the three tiers and keeps the choice
        TestSupport.tap(activity, "极高")
        await { TestSupport.find(activity, "音质：无损") != null }
        TestSupport.tap(activity, "无损")
        await { TestSupport.find(activity, "音质：128k") != null && TestSupport.find(activity, "标准") != null }
        assertEquals("Standard", activity.getSharedPreferences("netease_quality", 0).getString("quality", null))

        // a blank search sends nothing; a word is searched
        TestSupport.type(activity, "  ")
        TestSupport.idle()
        assertTrue(server.requests.none { it.startsWith("POST /api/cloudsearch/pc") })
        TestSupport.type(activity, "晨光")
        await { server.requests.any { it.startsWith("POST /api/cloudsearch/pc") && it.contains("type=1&") } }

        // the daily songs open in the page's place (their parser too reads a hidden key); back closes them
        TestSupport.tap(activity, "每日推荐")
        await { server.requests.any { it.startsWith("GET /api/v3/discovery/recommend/songs") } }
        await { TestSupport.find(activity, "0 首歌曲") != null && TestSupport.find(activity, "播放全部") != null }
        TestSupport.back(activity)
        await { TestSupport.find(activity, "每日推荐") != null }
    }

    @Test
    fun importsAPlaylistByLink() {
        TestSupport.tap(activity, activity.getString(R.string.nav_online))
        await { server.requests.size == 2 }
        TestSupport.tap(activity, "导入歌单")
        // a link that names no playlist is refused before anything is sent
        TestSupport.type(activity, "https://music.163.com/song?id=5001", 1)
        TestSupport.tap(activity, "开始导入")
        await { TestSupport.find(activity, "链接无效") != null }
        assertEquals(2, server.requests.size)

        // retry keeps the link field; a playlist link is fetched through the encrypted endpoint,
        // whose digest name is a hidden string, so the import fails
        TestSupport.tap(activity, "重试")
        TestSupport.type(activity, "https://music.163.com/#/playlist?id=8001", 1)
        TestSupport.tap(activity, "开始导入")
        await { TestSupport.find(activity, "导入失败") != null }
    }

    @Test
    fun playsOnlineSongsFromTheHost() {
        val playback = component.playbackController.get() as PlaybackController
        val page = ViewModelProvider(activity)[PlaylistState::class.java]
        // the open playlist's songs as its page shows them; the last one is for VIP members only
        val songs = listOf(
            Song2("5001", "晨光", "林间乐队", "晨雾", 231_000, null, false, false, 0),
            Song2("5006", "Slow Tide", "Harbor Lights / 林间乐队", "Open Water", 184_000, null, false, false, 0),
            Song2("5004", "Lighthouse", "Harbor Lights", "Open Water", 253_000, null, false, false, 0))
        page.onTrackSelected(0, songs)
        await { playback.player.isPlaying && playback.state.value.current?.title == "晨光" }
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /song/media/outer/url?id=5001.mp3") })

        // the next song's URL is resolved first: no tier gives one, so its outer URL plays
        playback.playNext()
        await { playback.player.isPlaying && playback.state.value.current?.title == "Slow Tide" }
        assertTrue(server.requests.any { it.startsWith("GET /song/media/outer/url?id=5006.mp3") })

        // an unpaid account gets no stream for the VIP song: the player stops on the source error
        playback.playNext()
        await { playback.state.value.current?.title == "Lighthouse" && playback.player.playerError != null }
        assertFalse(playback.player.isPlaying)
        assertTrue(server.requests.any { it.startsWith("GET /song/media/outer/url?id=5004.mp3") })
    }
}
