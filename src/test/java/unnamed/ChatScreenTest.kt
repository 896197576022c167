package unnamed

import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The assistant's chat screen, opened from the AI settings page by taps, against the chat-completions stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    private val server = ChatCompletionsStandIn()
    private val served = TestSupport.ServedFolder("site")

    @After
    fun stop() {
        server.close()
        served.close()
    }

    private fun configure(activity: MainActivity, key: String) {
        val store = AssistantModule.llmConfigStore(activity.component)
        store.saveConfigs(listOf(AiConfig(name = "本地", provider = "openai", apiUrl = server.baseUrl(), apiKey = key, model = "stand-in-chat", enabled = true)))
        store.setCurrentConfig("本地")
    }

    private fun openChat(activity: MainActivity) {
        TestSupport.tap(activity, activity.getString(R.string.Settings))
        TestSupport.tap(activity, activity.getString(R.string.ai_provider))
        TestSupport.tap(activity, activity.getString(R.string.chat_open))
    }

    private fun ask(activity: MainActivity, question: String, reply: (String) -> Boolean) {
        TestSupport.type(activity, question)
        TestSupport.tap(activity, activity.getString(R.string.chat_send))
        TestSupport.await(why = { TestSupport.shown(activity) }) { TestSupport.shown(activity).any(reply) }
    }

    @Test
    fun questionsGetStreamedRepliesThatRunToolsAndTheHistoryComesBack() {
        val activity = TestSupport.startOn()
        configure(activity, "sk-local")
        openChat(activity)
        TestSupport.await(why = { TestSupport.shown(activity) }) { TestSupport.shown(activity).contains("Yuki 在这里喵，可以帮你找歌、放歌、建歌单。") }

        // An empty field sends nothing.
        TestSupport.tap(activity, activity.getString(R.string.chat_send))
        assertTrue(server.requests.isEmpty())

        ask(activity, "今天天气怎么样") { it == "你说的是：今天天气怎么样" }
        // A tool the model calls acts on the player, and the step shows under the reply.
        val port = activity.component.playbackPort.get() as PlaybackPort
        port.baseVolume = 1f
        ask(activity, "请把音量调节到 40") { it.startsWith("好的，") && it.contains("40") }
        assertEquals(0.4f, port.baseVolume, 0.001f)
        assertTrue(TestSupport.shown(activity).toString(), TestSupport.shown(activity).any { it.contains("control_playback") })
        assertEquals(3, server.requests.size)

        // The assistant browses: the model gets the text the page rendered, and the preview card shows
        // the page it opened until its button closes it.
        java.io.File(served.dir, "page.html").writeText("<html><head><title>新闻</title></head><body><script>var x = 1;</script><h1>周杰伦发行新专辑</h1></body></html>")
        val page = served.web.url("page.html")
        ask(activity, "browser_open url=$page") { it == "好的，周杰伦发行新专辑" }
        assertTrue(TestSupport.shown(activity).containsAll(listOf(activity.getString(R.string.browser_preview_title), page)))
        assertEquals(5, server.requests.size)
        TestSupport.tap(activity, "✕")
        assertFalse(TestSupport.shown(activity).contains(page))

        // Back closes the chat; 30 later messages are stored.
        TestSupport.back(activity)
        assertFalse(TestSupport.shown(activity).contains(activity.getString(R.string.chat_send)))
        val dao = activity.component.lyricsDao.get() as LyricsDao
        runBlocking { for (i in 1..30) dao.insert(ChatMessageEntity(0, System.currentTimeMillis(), "user", "后来的话 $i")) }

        // A new start loads the newest 30 from the store; the "more" row pages in the conversation above them.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openChat(again)
        TestSupport.await(why = { TestSupport.shown(again) }) { TestSupport.shown(again).contains("后来的话 30") }
        assertFalse(TestSupport.shown(again).contains("今天天气怎么样"))
        TestSupport.tap(again, again.getString(R.string.chat_more))
        TestSupport.await(why = { TestSupport.shown(again) }) { TestSupport.shown(again).contains("今天天气怎么样") }
        val shown = TestSupport.shown(again)
        val order = listOf("今天天气怎么样", "你说的是：今天天气怎么样", "请把音量调节到 40", "后来的话 1", "后来的话 30").map { shown.indexOf(it) }
        assertTrue(shown.toString(), order.all { it >= 0 } && order == order.sorted())
        assertFalse(shown.contains("Yuki 在这里喵，可以帮你找歌、放歌、建歌单。"))

        // Without an API key the chat says it is not configured and asks the host nothing.
        configure(again, "")
        ask(again, "再问一次") { it.startsWith("AI 还没有配置好喵") }
        assertEquals(5, server.requests.size)
    }

    @Test
    fun theSongsAReplySuggestsPlayWhenTapped() {
        val activity = TestSupport.startOnWavs(HashMap(), "Rain Song" to 2, "Rain Dance" to 2)
        TestSupport.scan(activity)
        openChat(activity)
        // with no model set up, the reply lists the songs found, under its text
        ask(activity, "来一首Rain") { it.startsWith("找到 2 首和「Rain」相关的歌曲喵") }
        assertTrue(TestSupport.shown(activity).contains("Rain Song - Artist"))
        TestSupport.tap(activity, "Rain Dance - Artist")
        val player = activity.component.playbackPort.get() as PlaybackController
        TestSupport.await { player.state.value.current?.title == "Rain Dance" }
    }
}
