package unnamed

import com.cybenor.music.kt.MainActivity
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The assistant's tools, chat history, memory and library summary, from MainActivity, against the chat stand-in. */
@RunWith(RobolectricTestRunner::class)
class AssistantToolsTest {
    private val server = ChatCompletionsStandIn()
    private val served = TestSupport.ServedFolder("site")
    private val site = served.dir
    private val web = served.web
    private val redirect = HostRedirect.target
    private lateinit var activity: MainActivity
    private lateinit var component: AppComponentImpl

    @After
    fun stop() {
        server.close()
        HostRedirect.target = redirect
        served.close()
    }

    /** Starts the program on a device with the given songs (title, artist, album) and scans them into the library. */
    private fun start(vararg songs: Triple<String, String, String>) {
        activity = TestSupport.startOn(*songs.mapIndexed { i, s -> DeviceMediaStore.row(i + 1L, s.first, s.second, s.third, 200_000L + i) }.toTypedArray())
        component = activity.component
        TestSupport.scan(activity)
    }

    private fun configure(key: String) {
        val store = AssistantModule.llmConfigStore(component)
        store.saveConfigs(listOf(AiConfig(name = "本地", provider = "openai", apiUrl = server.baseUrl(), apiKey = key, model = "stand-in-chat", enabled = true)))
        store.setCurrentConfig("本地")
    }

    private fun session() = ViewModelProvider(activity)[MessageStore::class.java].session

    private val library get() = component.libraryDao.get() as LibraryDao

    private fun idOf(title: String) = runBlocking { library.getAllSongs().first { it.title == title }.id }

    /** Waits for work on other threads and the main looper, moving the looper clock with real time (bounded). */
    private fun await(done: () -> Boolean) = TestSupport.await(done = done)

    @Test
    fun theRegistrysToolsWorkOnTheProgramsState() = runBlocking {
        start(Triple("晴天", "周杰伦", "叶惠美"), Triple("七里香", "周杰伦", "七里香"), Triple("后来", "刘若英", "我等你"))
        configure("sk-local")
        val session = session()
        val player = component.playbackPort.get() as PlaybackController
        val playlists = component.favoritesDao.get() as FavoritesDao
        // Asks for one tool by name through the agent loop: the reply quotes the tool's result,
        // which the model received as the last message of the next request.
        suspend fun ask(text: String): Pair<String, JsonObject> {
            session.sendMessage(text)
            // (the chat's memory extraction may send a request of its own, without tools, meanwhile)
            val request = server.requests.toList().map { Json.parseToJsonElement(it).jsonObject }.last { "tools" in it }
            val last = request["messages"]!!.jsonArray.last().jsonObject
            assertEquals(text, "tool", last["role"]!!.jsonPrimitive.content)
            return session.messages.value[0].content!! to Json.parseToJsonElement(last["content"]!!.jsonPrimitive.content).jsonObject
        }
        fun JsonObject.text(key: String) = this[key]!!.jsonPrimitive.content
        fun JsonObject.lines(key: String) = this[key]!!.jsonArray.map { it.jsonPrimitive.content }

        val found = ask("search_music keyword=周杰伦")
        assertEquals("好的，找到 2 首", found.first)
        val ids = found.second["songs"]!!.jsonArray.associate { it.jsonObject.text("title") to it.jsonObject["id"]!!.jsonPrimitive.int }
        assertEquals(setOf("晴天", "七里香"), ids.keys)
        val (sunny, scent, later) = listOf(ids["晴天"]!!, ids["七里香"]!!, idOf("后来"))

        // Playback: the whole library from the chosen song, the song on air, pause, the queue.
        assertEquals("好的，正在播放「七里香」- 周杰伦", ask("play_song song_id=$scent").first)
        assertEquals(3, player.playlist.value.size)
        assertEquals(scent, player.state.value.current!!.id)
        assertEquals(scent, ask("get_current_song").second.text("song_id").toInt())
        assertEquals("好的，已暂停播放", ask("control_playback action=pause").first)
        assertFalse(player.player.playWhenReady)
        assertEquals("好的，播放队列已清空", ask("clear_play_queue").first)
        assertTrue(player.playlist.value.isEmpty())
        assertEquals("好的，当前没有在播放的歌曲", ask("get_current_song").first)
        ask("add_to_play_queue song_id=$later position=end")
        assertEquals("好的，已将「晴天」设为下一首播放", ask("add_to_play_queue song_id=$sunny").first)
        val queue = ask("get_play_queue").second
        assertEquals(setOf("$later|后来", "$sunny|晴天"), queue.lines("songs").map { it.substringAfter('|').substringBeforeLast('|') }.toSet())
        assertEquals(player.playlist.value.size, queue.lines("songs").size)

        // Favourites: on, listed, off again.
        assertEquals("好的，已收藏「后来」", ask("toggle_favorite song_id=$later").first)
        assertTrue(library.fetchById(later))
        assertEquals(listOf("$later|后来|刘若英"), ask("get_favorite_songs").second.lines("songs"))
        assertEquals("好的，已取消收藏「后来」", ask("toggle_favorite song_id=$later").first)
        assertFalse(library.fetchById(later))

        // Playlists: create, add two songs, list, remove one, delete; a nameless one is refused.
        val created = ask("create_playlist name=跑步").second
        val list = created["playlistId"]!!.jsonPrimitive.int
        assertEquals("跑步", playlists.getPlaylistById(list)!!.name)
        ask("add_song_to_playlist playlist_id=$list song_id=$sunny")
        ask("add_song_to_playlist playlist_id=$list song_id=$later")
        assertEquals(2, ask("get_playlist_songs playlist_id=$list").second["count"]!!.jsonPrimitive.int)
        assertTrue(ask("get_playlists").second.lines("playlists").any { it.startsWith("$list|跑步|") })
        assertEquals("好的，歌曲已从歌单中移除", ask("remove_song_from_playlist playlist_id=$list song_id=$sunny").first)
        assertEquals(listOf(later), playlists.songsOf(list).first().map { it.id })
        assertEquals("好的，请提供歌单名称", ask("create_playlist").first)
        assertEquals("好的，歌单已删除", ask("delete_playlist playlist_id=$list").first)
        assertEquals(emptyList<PlaylistEntity>(), playlists.observeAll().first())
        assertEquals("好的，未找到该歌曲", ask("play_song song_id=999").first)

        // A web page read as text, a file downloaded; a page that isn't there, a link that isn't http.
        File(site, "news.html").writeText("<html><head><title>新歌 &amp; 新闻</title><style>p { color: red }</style></head>" +
            "<body><script>var x = 1;</script><h1>周杰伦发行新专辑</h1><p>十二月<br>上市</p></body></html>")
        val page = ask("fetch_web_page url=${web.url("news.html")}").second
        assertEquals("新歌 & 新闻", page.text("title"))
        val content = page.text("content")
        assertTrue(content, content.endsWith("周杰伦发行新专辑\n十二月\n上市") && "var x" !in content && "color" !in content)
        assertEquals("好的，抓取失败: HTTP 404", ask("fetch_web_page url=${web.url("gone.html")}").first)
        assertEquals("好的，URL 必须以 http:// 或 https:// 开头", ask("fetch_web_page url=ftp://127.0.0.1/news.html").first)
        val bytes = ByteArray(300_000) { (it % 251).toByte() }
        File(site, "demo.mp3").writeBytes(bytes)
        assertTrue(ask("download_file url=${web.url("demo.mp3")} filename=晴天.mp3").first.startsWith("好的，已开始下载：晴天.mp3"))
        val saved = File(activity.getExternalFilesDir(null), "downloads/晴天.mp3")
        await { saved.isFile && saved.readBytes().contentEquals(bytes) }

        // Web search through the search hosts the program names: an answer from the pages that hold
        // every word; nothing found on either host; no query.
        HostRedirect.target = web.address()
        val answer = ask("web_search 「周杰伦 新专辑」")
        assertEquals("好的，搜索完成（Exa AI 搜索）", answer.first)
        assertTrue(answer.second.text("content").contains("URL: ${web.url("news.html")}\nText: 周杰伦发行新专辑 十二月 上市"))
        assertEquals("好的，已搜索「演唱会门票」但未找到相关结果，建议换个关键词试试", ask("web_search 「演唱会门票」").first)
        assertEquals(listOf("POST mcp.exa.ai /mcp", "POST mcp.exa.ai /mcp", "GET html.duckduckgo.com /html/"), web.requests.filter { "duckduckgo" in it || "exa" in it })
        assertEquals("好的，请提供搜索关键词", ask("web_search").first)
        // A page whose text says "metadata:" comes back in Exa's plain JSON answer, which is still read.
        File(site, "tags.html").writeText("<html><head><title>歌曲标签</title></head><body><p>每首歌的 metadata: 标题、艺人、专辑和发行年份</p></body></html>")
        val tagged = ask("web_search 「歌曲标签」")
        assertEquals("好的，搜索完成（Exa AI 搜索）", tagged.first)
        assertTrue(tagged.second.text("content").contains("Text: 每首歌的 metadata: 标题、艺人、专辑和发行年份"))

        // History and statistics of the plays the library records (seconds, after the play above).
        val now = System.currentTimeMillis() / 1000
        library.song(sunny, now + 100)
        library.song(later, now + 200)
        library.song(later, now + 300)
        assertEquals(listOf("$later|后来|刘若英", "$sunny|晴天|周杰伦"), ask("get_recent_songs limit=2").second.lines("songs"))
        val stats = ask("get_listening_stats top_n=1").second
        assertEquals(listOf("$later|后来|刘若英|2"), stats.lines("songs"))
        assertEquals(2, stats["total_plays"]!!.jsonPrimitive.int)
    }

    @Test
    fun chatHistoryOpensOnTheRecentMessagesPagesOlderOnesAndKeeps1000() = runBlocking {
        start()
        val first = session()
        // An empty chat greets; a blank message is not sent.
        first.loadRecentHistory()
        assertEquals(listOf("Yuki 在这里喵，不过 AI 还没配置，先去设置页完成配置吧。"), first.messages.value.map { it.content })
        first.sendMessage("   ")
        assertEquals(1, first.messages.value.size)
        // 1005 messages stored as the chat stores them: the oldest 5 are dropped.
        val store = ViewModelProvider(activity)[MessageStore::class.java]
        for (i in 1..1005) store.saveMessage(if (i % 2 == 1) "user" else "assistant", "消息 $i")
        assertEquals(1000, (component.lyricsDao.get() as LyricsDao).count())

        // Opening the chat again (a new screen) shows the newest 30, newest first.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val chat = session()
        chat.loadRecentHistory()
        assertEquals((1005 downTo 976).map { "消息 $it" }, chat.messages.value.map { it.content })
        assertEquals("user", chat.messages.value[0].role)
        // Scrolling up adds the next older 20, then pages to the oldest kept message and stops.
        chat.loadOlderMessages()
        assertEquals((1005 downTo 956).map { "消息 $it" }, chat.messages.value.map { it.content })
        repeat(60) { chat.loadOlderMessages() }
        assertEquals((1005 downTo 6).map { "消息 $it" }, chat.messages.value.map { it.content })
    }

    @Test
    fun every20BufferedMessagesTheModelExtractsMemoriesIntoTheFile() = runBlocking {
        start()
        val session = session()
        val file = File(activity.filesDir, "ai_memory.json")
        // Without a configured model a full buffer is dropped: nothing is extracted.
        repeat(10) { session.sendMessage("暂停 $it") }
        assertTrue(server.requests.isEmpty())
        configure("sk-local")
        val said = listOf("我喜欢周杰伦", "我是学生", "我常在晚上听歌", "我住在台北", "我喜欢民谣",
            "我不喜欢摇滚", "我在学吉他", "我每天跑步", "我最近心情不错", "我喜欢下雨天")
        for (text in said) session.sendMessage(text)
        // The 20th message starts the extraction in the background: one plain request, no tools.
        val entries = { runCatching { Json.parseToJsonElement(file.readText()).jsonArray }.getOrNull() }
        await { entries()?.size == 10 }
        assertEquals(11, server.requests.size)
        val extraction = Json.parseToJsonElement(server.requests.last()).jsonObject
        assertFalse("stream" in extraction || "tools" in extraction)
        val saved = entries()!!.map { it.jsonObject }
        assertEquals(said, saved.map { it["Content"]!!.jsonPrimitive.content })
        assertTrue(saved.all { it["Category"]!!.jsonPrimitive.content == "preference" && it["Id"]!!.jsonPrimitive.content.length == 8 })
        assertEquals(said.joinToString("") { "[preference] $it\n" }, (component.memoryManager.get() as MemoryManager).formatMemories())
    }

    @Test
    fun theModelIsGivenTheLibrarySummary() = runBlocking {
        start(Triple("晴天", "周杰伦", "叶惠美"), Triple("七里香", "周杰伦", "七里香"), Triple("后来", "刘若英", "我等你"),
            Triple("稻香", "周杰伦", "魔杰座"))
        val now = System.currentTimeMillis() / 1000
        library.song(idOf("后来"), now)
        library.song(idOf("晴天"), now + 1)
        library.song(idOf("晴天"), now + 2)
        configure("sk-local")
        session().sendMessage("你好")
        val system = Json.parseToJsonElement(server.requests[0]).jsonObject["messages"]!!.jsonArray
            .map { it.jsonObject }.filter { it["role"]!!.jsonPrimitive.content == "system" }.map { it["content"]!!.jsonPrimitive.content }
        val summary = system.single { it.startsWith("[音乐库]") }
        // Counts, artists and albums by songs, the most played, and the newest songs not among them.
        assertEquals("[音乐库]\n概览:4曲/2艺人/4专辑\n艺人:周杰伦(3),刘若英(1)\n专辑:七里香(1),叶惠美(1),我等你(1),魔杰座(1)\n" +
            "常听:晴天-周杰伦;后来-刘若英\n新增:稻香-周杰伦;七里香-周杰伦\n", summary)
    }
}
