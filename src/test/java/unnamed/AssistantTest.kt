package unnamed

import com.cybenor.music.kt.MainActivity
import androidx.lifecycle.ViewModelProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The assistant as the component builds it, against the chat-completions stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class AssistantTest {
    private val server = ChatCompletionsStandIn()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val component: AppComponentImpl = activity.component
    private val store = AssistantModule.llmConfigStore(component)

    @After
    fun stop() = server.close()

    private fun configure(key: String, apiUrl: String = server.baseUrl()) {
        store.saveConfigs(listOf(AiConfig(name = "本地", provider = "openai", apiUrl = apiUrl, apiKey = key, model = "stand-in-chat", enabled = true)))
        store.setCurrentConfig("本地")
    }

    @Test
    fun askGetsAStreamedReplyAndTheLoopRunsTheToolsItAsks() = runBlocking {
        configure("sk-local")
        val session = ViewModelProvider(activity)[MessageStore::class.java].session

        // A plain question: the reply streams into the placeholder and echoes it.
        session.sendMessage("今天天气怎么样")
        assertEquals("你说的是：今天天气怎么样", session.messages.value[0].content)
        assertTrue(server.requests[0].contains("\"stream\":true") && server.requests[0].contains("\"control_playback\""))

        // An action one of the tools does: the loop runs control_playback on the real player, then
        // the model answers with its result and stops calling tools.
        val port = component.playbackPort.get() as PlaybackPort
        port.baseVolume = 1f
        session.sendMessage("请把音量调节到 40")
        assertEquals(0.4f, port.baseVolume, 0.001f)
        val reply = session.messages.value[0]
        assertTrue(reply.toString(), reply.content!!.startsWith("好的，") && reply.content!!.contains("40"))
        assertTrue(reply.steps.toString(), reply.steps.any { it.contains("control_playback") })
        assertEquals(3, server.requests.size)
        assertEquals(listOf("user", "assistant", "user", "assistant"), (component.lyricsDao.get() as LyricsDao).loadRecent(30).map { it.role })

        // No API key: the chat is not configured, says so and sends nothing.
        configure("")
        session.sendMessage("再问一次")
        assertTrue(session.messages.value[0].content!!.startsWith("AI 还没有配置好喵"))
        assertEquals(3, server.requests.size)
    }

    @Test
    fun longHistoriesKeepTheirLastTwelveQuestionsAndARepeatedCallStopsTheLoop() = runBlocking {
        configure("sk-local")
        val session = ViewModelProvider(activity)[MessageStore::class.java].session
        fun sent(request: String) = Json.parseToJsonElement(request).jsonObject["messages"]!!.jsonArray.map { it.jsonObject }
        fun List<kotlinx.serialization.json.JsonObject>.of(role: String) = filter { it["role"]!!.jsonPrimitive.content == role }.map { it["content"]!!.jsonPrimitive.content }

        // Above 24 messages the history keeps every system message and the turns of the last 12 questions.
        for (i in 1..14) session.sendMessage("第 $i 个问题")
        val asked = server.requests.filter { "\"tools\"" in it }.map { sent(it) }
        assertEquals(14, asked.size)
        assertEquals((3..14).map { "第 $it 个问题" }, asked.last().of("user"))
        assertEquals(asked.first().of("system"), asked.last().of("system"))
        assertEquals("你说的是：第 14 个问题", session.messages.value[0].content)

        // A model that asks for the same call again and again is stopped the third time.
        val stuck = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        var calls = 0
        stuck.createContext("/") { exchange ->
            calls++
            val body = ("{\"choices\":[{\"message\":{\"role\":\"assistant\",\"content\":\"\",\"tool_calls\":[{\"id\":\"c$calls\",\"type\":\"function\"," +
                "\"function\":{\"name\":\"get_current_song\",\"arguments\":\"{}\"}}]},\"finish_reason\":\"tool_calls\"}]}").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        stuck.start()
        configure("sk-local", "http://127.0.0.1:${stuck.address.port}/v1")
        session.sendMessage("现在放的是什么")
        stuck.stop(0)
        assertEquals(3, calls)
        assertTrue((component.lyricsDao.get() as LyricsDao).loadRecent(1).single().content.startsWith("抱歉喵，get_current_song 连续多次没有返回有效结果"))

        // The next question's request answers every tool call it carries, as a chat server requires.
        configure("sk-local")
        session.sendMessage("谢谢你")
        assertEquals("你说的是：谢谢你", session.messages.value[0].content)
        val next = sent(server.requests.last { "\"tools\"" in it })
        val called = next.flatMap { m -> m["tool_calls"]?.jsonArray?.map { it.jsonObject["id"]!!.jsonPrimitive.content }.orEmpty() }
        assertEquals(called, next.filter { it["role"]!!.jsonPrimitive.content == "tool" }.map { it["tool_call_id"]!!.jsonPrimitive.content })
    }

    @Test
    fun quickCommandsRunWithoutAModel() = runBlocking {
        // the library holds two songs by the device's scan
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, "media")
        DeviceMediaStore.rows.clear()
        DeviceMediaStore.rows += DeviceMediaStore.row(1, "晴天", "周杰伦", "叶惠美", 269_000)
        DeviceMediaStore.rows += DeviceMediaStore.row(2, "七里香", "周杰伦", "七里香", 299_000)
        ViewModelProvider(activity)[LibraryViewModel::class.java].rescan()
        val session = ViewModelProvider(activity)[MessageStore::class.java].session
        val port = component.playbackPort.get() as PlaybackPort
        port.baseVolume = 0.5f
        val replies = listOf("音量调小", "暂停", "现在在放什么", "搜索歌曲", "来一首周杰伦").map {
            session.sendMessage(it)
            session.messages.value[0].content
        }
        assertEquals("音量已调小到 40", replies[0])
        assertEquals(0.4f, port.baseVolume, 0.001f)
        assertEquals("已暂停播放", replies[1])
        assertEquals("当前没有在播放的歌曲", replies[2])
        // Fillers alone make no query: the chat explains what it can do without a model.
        assertTrue(replies[3]!!.startsWith("AI 还没有配置好喵"))
        assertNull(component.musicAssistant().handleMusicCommand("讲个笑话"))
        // A search finds the library's songs and shows them as cards.
        assertEquals("找到 2 首和「周杰伦」相关的歌曲喵，点一下就能播放~", replies[4])
        assertEquals(2, session.messages.value[0].suggestions.size)
        assertTrue(server.requests.isEmpty())
    }

    @Test
    fun theProviderIsConfiguredAndListsItsModels() {
        val client = component.chatApiClient()
        configure("sk-local")
        val saved = LlmConfigStore(activity).current()
        assertEquals(server.baseUrl(), saved.apiUrl)
        assertEquals(listOf("stand-in-chat", "stand-in-chat-mini"), client.listModels(store.current()))
        // A blank key, which the host refuses: no models.
        configure("")
        assertEquals(emptyList<String>(), client.listModels(store.current()))
    }
}
