package unnamed

import com.cybenor.music.kt.MainActivity
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Lyrics and downloads, from MainActivity, against local stand-ins of the hosts. */
@RunWith(RobolectricTestRunner::class)
class LyricsDownloadsTest {
    /**
     * Songs 101 and 102 share a title but differ in artist and formats, and 103 has only 320kmp3.
     * The downloads below expect the best listed format for each, so 101 gives FLAC, 102 gives
     * 128K and 103 gives 320K.
     */
    private val kuwo = KuwoStandIn(
        KuwoStandIn.Song(101, "七里香", "周杰伦", "2000kflac", "320kmp3", "128kmp3"),
        KuwoStandIn.Song(102, "七里香", "翻唱歌手", "128kmp3"),
        KuwoStandIn.Song(103, "晴天", "周杰伦", "320kmp3"),
    )

    /**
     * The second test writes lyric and audio files into dir, web serves them over HTTP, and its
     * request log shows which lyric links were fetched.
     */
    private val served = TestSupport.ServedFolder("site")
    private val site = served.dir
    private val web = served.web

    @After
    fun stop() {
        // Both servers are closed after every test so that neither carries over into the next one.
        kuwo.close()
        served.close()
    }

    /** Waits for work on other threads and the main looper, moving the looper clock with real time (bounded). */
    private fun await(done: () -> Boolean) = TestSupport.await(done = done)

    /** A Kuwo-style source on the stand-in whose search records are read with [idPattern]. */
    private fun kuwoConfig(idPattern: String) = buildJsonObject {
        put("name", "酷我")
        put("template", "kuwo_jsonp")
        putJsonObject("search") { put("url", "http://${kuwo.address()}/search?key={keyword}") }
        putJsonObject("urlApi") { put("url", "http://${kuwo.address()}/url?rid={id}&br={quality}") }
        putJsonObject("qualityMap") { put("flac", "2000kflac"); put("320k", "320kmp3"); put("128k", "128kmp3") }
        putJsonObject("regexes") {
            put("blockSplit", "\\},\\{")
            put("blockMarker", "MUSICRID")
            put("idPattern", idPattern)
            put("namePattern", "\"SONGNAME\":\"([^\"]*)\"")
            put("artistPattern", "\"ARTIST\":\"([^\"]*)\"")
            put("formatsPattern", "\"FORMATS\":\"([^\"]*)\"")
        }
    }.toString()

    @Test
    fun downloadsSongsByNameThroughAMusicSourceItConfigures() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val component = activity.component
        // The !! here and in call makes the test fail at once if a tool name is not registered.
        val tools = (component.syncRepository.get() as MusicResolver).tools.associateBy { it.name }
        val prefs = (component.appSettings.get() as AppSettings).prefs
        // Every argument is sent as a JSON string, and the tool's text reply is parsed back into
        // an object.
        suspend fun call(tool: String, vararg args: Pair<String, String>): JsonObject =
            Json.parseToJsonElement(tools[tool]!!.execute(JsonObject(args.associate { it.first to kotlinx.serialization.json.JsonPrimitive(it.second) }).toString())).jsonObject
        fun JsonObject.text(key: String) = this[key]!!.jsonPrimitive.content

        // No source is configured yet: both download tools say so.
        assertEquals("kuwo 音乐源配置无效或已禁用", call("kuwo_download", "song" to "七里香").text("error"))
        assertEquals("netease 音乐源配置无效或已禁用", call("netease_download", "song" to "七里香").text("error"))

        // A config whose id rule matches nothing fails its check and is not saved; the right one is.
        val wrong = call("update_music_source", "id" to "kuwo", "config_json" to kuwoConfig("\"RID\":\"(\\d+)\""))
        assertFalse(wrong["success"]!!.jsonPrimitive.boolean)
        assertEquals(kuwo.requests.toString(), "搜索结果为空，检查解析规则与参数占位符", wrong["diagnosis"]!!.jsonObject.text("error"))
        // A config that fails its check leaves the preference unset.
        assertNull(prefs.getString("music_sources_v1", null))
        // This rule captures the digits after MUSIC_, for example 101 from MUSIC_101.
        val right = call("update_music_source", "id" to "kuwo", "config_json" to kuwoConfig("\"MUSICRID\":\"MUSIC_(\\d+)\""))
        assertTrue(right.toString(), right["success"]!!.jsonPrimitive.boolean)
        assertEquals("七里香 - 周杰伦", right["diagnosis"]!!.jsonObject.text("first_result"))
        val stored = Json.parseToJsonElement(prefs.getString("music_sources_v1", null)!!).jsonArray
        assertEquals(listOf("kuwo"), stored.map { it.jsonObject.text("id") })
        // Without config_json, the tool only rechecks the saved config.
        assertEquals("「酷我」现有配置可用", call("update_music_source", "id" to "kuwo").text("message"))

        // Songs by name: the best quality each has, the version asked for, a song the source lacks.
        val downloads = File(activity.getExternalFilesDir(null), "downloads")
        // The artist decides between 101 and 102, and 101 lists 2000kflac, so the result is FLAC.
        val flac = call("kuwo_download", "song" to "七里香", "artist" to "周杰伦")
        assertEquals("FLAC无损" to "匹配到目标歌手版本", flac.text("quality") to flac.text("version_note"))
        // The cover, 102, lists only 128kmp3.
        val cover = call("kuwo_download", "song" to "七里香", "artist" to "翻唱歌手")
        assertEquals("128K" to "翻唱歌手", cover.text("quality") to cover.text("artist"))
        assertEquals("320K", call("kuwo_download", "song" to "晴天").text("quality"))
        assertEquals("kuwo 上未找到《稻香》，可换另一个下载工具或改歌名", call("kuwo_download", "song" to "稻香").text("error"))
        val expected = mapOf(
            "七里香-周杰伦.flac" to KuwoStandIn.audio(101, "2000kflac"),
            "七里香-翻唱歌手.mp3" to KuwoStandIn.audio(102, "128kmp3"),
            "晴天-周杰伦.mp3" to KuwoStandIn.audio(103, "320kmp3"),
        )
        await { expected.all { (name, bytes) -> File(downloads, name).let { it.isFile && it.readBytes().contentEquals(bytes) } } }

        // A Netease-type source on the host the program names (plain search and play-URL
        // endpoints): a song an unpaid account may play is saved; a VIP-only one yields no link.
        val netease = NeteaseStandIn()
        // The previous target is kept and restored in finally, so the redirect cannot leak into
        // other tests.
        val redirect = HostRedirect.target
        try {
            HostRedirect.target = netease.address()
            // The last argument is false for the song an unpaid account may play and true for the
            // VIP-only one.
            netease.holdSong(5101, "七里香", 6101, "周杰伦", false)
            netease.holdSong(5102, "稻香", 6101, "周杰伦", true)
            val config = buildJsonObject {
                put("name", "网易云")
                put("template", "netease_eapi")
                putJsonObject("search") {
                    put("url", "https://music.163.com/api/cloudsearch/pc")
                    put("method", "POST")
                    // A POST form with the keyword substituted into its keywords field.
                    putJsonObject("form") { put("keywords", "{keyword}"); put("type", "1"); put("limit", "10"); put("offset", "0") }
                }
                putJsonObject("urlApi") { put("url", "https://music.163.com/api/song/enhance/player/url?ids=[{id}]&br={quality}") }
                // Only 128k is mapped, so the download reports 128K.
                putJsonObject("qualityMap") { put("128k", "128000") }
            }.toString()
            assertTrue(call("update_music_source", "id" to "netease", "config_json" to config)["success"]!!.jsonPrimitive.boolean)
            // Saving a second source appends it and keeps kuwo first.
            assertEquals(listOf("kuwo", "netease"), Json.parseToJsonElement(prefs.getString("music_sources_v1", null)!!).jsonArray.map { it.jsonObject.text("id") })
            assertEquals("128K", call("netease_download", "song" to "七里香").text("quality"))
            // A song with no playable link yields a message, not an error.
            assertEquals("《稻香》在 netease 上未能获取到播放地址（接口可能已变更）", call("netease_download", "song" to "稻香").text("message"))
            // The .mp3 name does not collide with the Kuwo .flac file of the same song.
            await { File(downloads, "七里香-周杰伦.mp3").let { it.isFile && it.readBytes().contentEquals(netease.audio(5101)) } }
        } finally {
            HostRedirect.target = redirect
            netease.close()
        }
    }

    /** A song whose file is a two-minute mono 16-bit WAV at 8 kHz, with the given lyrics file or link. */
    private fun wav(id: Int, lyricsPath: String?): PlaybackItem {
        // The arguments are 120 seconds, 8000 Hz and 16 bits, matching the item's duration of 120.
        val file = TestSupport.wav(File(site, "song$id.wav"), 120, 8000, 16)
        return PlaybackItem(id, "Song $id", "Artist", "Album", 120, file.path, lyricsPath = lyricsPath)
    }

    /** An MP4 atom: size, type, body. */
    private fun atom(type: String, vararg body: ByteArray): ByteArray {
        // The bodies are concatenated in order, and an empty body gives an 8-byte header-only
        // atom.
        val content = body.fold(ByteArray(0)) { a, b -> a + b }
        return ByteBuffer.allocate(8 + content.size).putInt(8 + content.size).put(type.toByteArray(Charsets.ISO_8859_1)).put(content).array()
    }

    @Test
    fun theSongOnAirGetsItsLyricsFromItsFileOrLinkInEachFormat() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val player = activity.component.playbackController.get() as PlaybackController
        val lyrics = ViewModelProvider(activity)[PlaybackViewModel::class.java]
        fun lines() = lyrics.uiState.value?.lines?.map { it as LyricLine }
        // Each line is formatted as "time text", then " / translation" if there is one, then
        // bracketed words as start+duration:word. A line with no words gives " []".
        fun List<LyricLine>.show() = map { line -> "${line.time} ${line.text}" + (line.translation?.let { " / $it" } ?: "") + ((line.words ?: emptyList<Any>()).joinToString(" ", " [", "]") { w -> (w as WordTimestamp).let { "${it.startMs}+${it.durationMs}:${it.word}" } }) }
        // Plays the song alone and waits until the lyrics shown are the ones expected (bounded).
        fun play(song: PlaybackItem, vararg expected: String): List<String>? {
            player.playListAt(0, listOf(song))
            val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
            // This checks whether any logged request's last token ends the song's lyrics link,
            // meaning the fetch was attempted.
            val gone = { web.requests.any { song.lyricsPath?.endsWith(it.substringAfterLast(' ')) == true } }
            // The loop waits up to 20 s for this song to be current with the expected lines. When
            // no lines are expected, it waits for the fetch attempt instead, and it steps the
            // looper and sleeps so other threads can work.
            while (System.nanoTime() < end && !(player.state.value.current == song && (lines()?.show() == expected.toList() || expected.isEmpty() && gone()))) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
            return lines()?.show()
        }
        // A sidecar .lrc with tags, word timing and a translation under the same time.
        File(site, "1.lrc").writeText("[ti:七里香]\n[ar:周杰伦]\n[00:01.00]<00:01.00>窗外的<00:01.80>麻雀<00:02.50>\n[00:01.00]Sparrows outside the window\n[00:03.50]在电线杆上多嘴\n")
        val sidecar = listOf("1000 窗外的麻雀 / Sparrows outside the window [1000+800:窗外的 1800+700:麻雀]", "3500 在电线杆上多嘴 []")
        assertEquals(sidecar, play(wav(1, File(site, "1.lrc").path), *sidecar.toTypedArray()))
        assertEquals("七里香" to "周杰伦", lyrics.uiState.value!!.info.title to lyrics.uiState.value!!.info.artist)

        // TTML and AMLL JSON by link; plain text in a file; a link that isn't there gives none.
        File(site, "2.ttml").writeText("<tt xmlns=\"http://www.w3.org/ns/ttml\"><body><div><p begin=\"00:00.500\" end=\"00:02.000\"><span begin=\"00:00.500\" end=\"00:01.000\">你说</span><span begin=\"00:01.000\" end=\"00:02.000\">这一句</span></p><p begin=\"00:02.000\" end=\"00:04.000\">很有夏天的感觉</p></div></body></tt>")
        // The begin and end attributes become durations, so 00:00.500 to 00:01.000 gives 500+500.
        // The second p has no spans and so has no words.
        val ttml = listOf("500 你说这一句 [500+500:你说 1000+1000:这一句]", "2000 很有夏天的感觉 []")
        assertEquals(ttml, play(wav(2, web.url("2.ttml")), *ttml.toTypedArray()))
        File(site, "3.json").writeText("{\"lyrics\":{\"lines\":[{\"startTime\":0,\"content\":\"手中的铅笔\",\"words\":[{\"startTime\":0,\"endTime\":500,\"word\":\"手中\"},{\"startTime\":500,\"endTime\":1000,\"word\":\"的铅笔\"}]},{\"startTime\":3000,\"content\":\"在纸上来来回回\"}]}}")
        // Each word's duration is endTime minus startTime, so 0 to 500 gives 0+500.
        val amll = listOf("0 手中的铅笔 [0+500:手中 500+500:的铅笔]", "3000 在纸上来来回回 []")
        assertEquals(amll, play(wav(3, web.url("3.json")), *amll.toTypedArray()))
        File(site, "4.txt").writeText("雨下整夜\n\n我的爱溢出就像雨水\n")
        // The plain file has no times: its blank line is not shown, and the two lines are expected
        // at 0 and 5000.
        val plain = listOf("0 雨下整夜 []", "5000 我的爱溢出就像雨水 []")
        assertEquals(plain, play(wav(4, File(site, "4.txt").path), *plain.toTypedArray()))
        // A missing link gives no lines, but the next assertion shows it was still requested.
        assertNull(play(wav(90, web.url("gone.lrc"))))
        assertTrue(web.requests.toString(), web.requests.any { it.endsWith("/gone.lrc") })

        // Lyrics embedded in an MP4 file's ilst.
        val mp4 = File(site, "5.m4a")
        val text = "[00:00.00]故事的小黄花\n[00:02.00]从出生那年就飘着".toByteArray()
        // The ftyp atom carries a brand, four zero version bytes and a compatible brand. The meta
        // atom carries four version and flag bytes before its children, and data carries eight
        // type and locale bytes before the text.
        mp4.writeBytes(atom("ftyp", "M4A ".toByteArray(), ByteArray(4), "M4A ".toByteArray()) +
            atom("moov", atom("udta", atom("meta", ByteArray(4), atom("ilst", atom("\u00a9lyr", atom("data", ByteArray(8), text)))))))
        val embedded = listOf("0 故事的小黄花 []", "2000 从出生那年就飘着 []")
        // This item has no lyricsPath, so the lyrics can come only from the file's ilst.
        assertEquals(embedded, play(PlaybackItem(5, "Song 5", "Artist", "Album", 120, mp4.path), *embedded.toTypedArray()))
        // The scaffold's player bar shows the line at the playing position.
        fun texts(v: android.view.View): List<String> = when (v) {
            is android.widget.TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // At the start of playback, the bar shows the 0 ms line, found by walking every TextView
        // under the window.
        await { "故事的小黄花" in texts(activity.window.decorView) }
    }
}
