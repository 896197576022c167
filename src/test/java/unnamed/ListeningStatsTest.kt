package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.room.util.performSuspending
import com.cybenor.music.kt.MainActivity
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.cybenor.music.kt.R
import java.io.File
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Play history and listening statistics, from songs played through the media service. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockAudioTrack::class])
class ListeningStatsTest {
    private lateinit var activity: MainActivity
    private lateinit var library: LibraryViewModel
    private val service = TestSupport.ConnectedService()
    private val media get() = service.media
    private val files = HashMap<Long, File>()

    @After
    fun stop() = service.stop()

    /** Starts the program on a device with the given songs (title to seconds), scans them and connects to the service. */
    private fun start(vararg songs: Pair<String, Int>) {
        activity = TestSupport.startOnWavs(files, *songs)
        library = TestSupport.scan(activity)
        service.start(activity)
    }

    private fun await(done: () -> Boolean) = TestSupport.await(why = { "playing ${media?.currentMediaItem?.mediaId} at ${media?.currentPosition} state ${media?.playbackState} ${media?.playWhenReady}, error ${media?.playerError}" }, done = done)

    /** The rows of a query on the program's database, each as its columns joined by '|'. */
    private fun rows(sql: String): List<String> = runBlocking {
        performSuspending(library.dao.dispatcher, true, false) { connection ->
            val statement = connection.prepare(sql)
            val out = ArrayList<String>()
            try {
                while (statement.step()) out += (0 until statement.getColumnCount()).joinToString("|") { statement.getText(it) }
            } finally {
                statement.close()
            }
            out
        }
    }

    private fun write(sql: String) = runBlocking {
        performSuspending(library.dao.dispatcher, false, true) { connection ->
            val statement = connection.prepare(sql)
            try { statement.step() } finally { statement.close() }
        }
    }

    private fun songs() = runBlocking { library.dao.getAllSongs() }

    /**
     * Plays library songs as the library screen does; the player reads each from its file (the
     * player can't open MediaStore's file descriptors on this JVM).
     */
    private fun play(vararg titles: String) {
        val all = songs()
        val items = titles.map { t -> all.first { it.title == t }.let { it.toPlaybackItem().copy(url = files[it.mediaStoreId]!!.path) } }
        library.controller.playListAt(0, items)
    }

    @Test
    fun playingSongsRecordsHistorySessionsAndDailyStats() {
        start("Short" to 2, "Long" to 120)
        // a device used for long: 2000 older play sessions and 200 history rows, of songs since removed
        write("WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 2000) INSERT INTO PlaySession(SongId, PlayedAt, DurationMs) SELECT 9000 + i, 1600000000 + i, 1000 FROM n")
        write("WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 200) INSERT INTO PlayHistory(SongId, PlayedAt, PlayCount) SELECT 9000 + i, 1600000000 + i, 1 FROM n")
        val (short, long) = listOf("Short", "Long").map { t -> songs().first { it.title == t }.id }
        val media = media!!
        val began = SystemClock.elapsedRealtime()
        // the short song plays to its end, the long one follows
        play("Short", "Long")
        await { media.currentMediaItem?.mediaId == "$long" && rows("SELECT COUNT(*) FROM PlaySession WHERE SongId = $long") == listOf("1") }
        // in order (the long song plays on past the test), paused and played on: still one play of it
        // (repeat one makes media3's analytics collector fail on a duplicate period under Robolectric)
        library.controller.setMode(QueueMode.Sequential)
        media.pause()
        await { !media.isPlaying }
        media.play()
        // as it plays, the progress reported each second adds up to the time listened
        await { media.isPlaying && rows("SELECT DurationMs >= 5000 FROM PlaySession WHERE SongId = $long") == listOf("1") }
        media.pause()
        await { rows("SELECT COUNT(*) FROM PlaySession WHERE SongId = $short AND DurationMs > 0") == listOf("1") }
        val listened = SystemClock.elapsedRealtime() - began
        assertEquals(listOf("$short|1", "$long|1"), rows("SELECT SongId, PlayCount FROM PlayHistory WHERE SongId < 9000 ORDER BY Id"))
        // each play is a session with the time listened; the day counts both
        val total = rows("SELECT SUM(DurationMs) FROM PlaySession WHERE SongId < 9000")[0].toLong()
        assertTrue("$total of $listened", total in 5000..listened)
        assertEquals(listOf("${LocalDate.now()}|2|1"), rows("SELECT Date, PlayCount, TotalDurationMs = (SELECT SUM(DurationMs) FROM PlaySession WHERE SongId < 9000) FROM DailyPlayStat"))
        // the oldest sessions and history rows make room: 2000 and 200 are kept
        assertEquals(listOf("2000|200|1600000003"), rows("SELECT (SELECT COUNT(*) FROM PlaySession), (SELECT COUNT(*) FROM PlayHistory), (SELECT MIN(PlayedAt) FROM PlaySession)"))

        // back to the short song in list order: both play a second time
        library.controller.setMode(QueueMode.ListRepeat)
        media.seekToPreviousMediaItem()
        media.play()
        await { rows("SELECT SongId, PlayCount FROM PlayHistory WHERE SongId < 9000 ORDER BY Id") == listOf("$short|2", "$long|2") }
        await { rows("SELECT COUNT(*), MIN(PlayedAt) FROM PlaySession") == listOf("2000|1600000005") }
    }

    /** Epoch seconds of the hour of a day before today, local time. */
    private fun at(daysAgo: Long, hour: Int) = LocalDate.now().minusDays(daysAgo).atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond()

    /** The statistics model of a range, as the component makes it (its screen, with the range chips, is missing). */
    private fun statistics(range: ReportPeriod): StatsUiState {
        val model = ViewModelProvider(activity)[DailyRecommendViewModel::class.java]
        model.state.value = StatsUiState.a(model.state.value, range, false, false, 6)
        model.refresh()
        await { !model.state.value.isLoading }
        return model.state.value
    }

    @Test
    fun statisticsOfARangeComparedWithThePeriodBefore() {
        start("A" to 10, "B" to 10, "C" to 120)
        val (a, b, c) = listOf("A", "B", "C").map { t -> songs().first { it.title == t }.id }
        // earlier listening on this device: two plays this week, two the week before, one 40 days ago,
        // and a session whose time went wrong (counted as a play of no time)
        for ((song, time, ms) in listOf(Triple(a, at(1, 10), 30_000), Triple(b, at(3, 7), 30_000), Triple(b, at(3, 11), -5_000),
                Triple(a, at(8, 10), 60_000), Triple(a, at(9, 10), 60_000), Triple(b, at(40, 10), 10_000)))
            write("INSERT INTO PlaySession(SongId, PlayedAt, DurationMs) VALUES($song, $time, $ms)")
        write("INSERT INTO PlayHistory(SongId, PlayedAt, PlayCount) VALUES($a, ${at(1, 10)}, 3), ($b, ${at(3, 7)}, 2)")
        tool("toggle_favorite", """{"song_id":$b}""")
        // and today song C, through the media service
        play("C")
        val resumed = SystemClock.elapsedRealtime()
        await { media!!.isPlaying && SystemClock.elapsedRealtime() - resumed >= 1500 }
        media!!.pause()
        await { rows("SELECT DurationMs >= 1000 FROM PlaySession WHERE SongId = $c") == listOf("1") }
        val today = rows("SELECT DurationMs FROM PlaySession WHERE SongId = $c")[0].toLong()
        val hours = listOf(10, 7, 11, LocalTime.now().hour)

        val week = statistics(ReportPeriod.WEEK)
        val s = week.stats!!
        assertEquals("4 plays of 3 songs on 3 days, ${60_000 + today} ms", "${s.totalPlays} plays of ${s.uniqueTracks} songs on ${s.activeDays} days, ${s.totalDurationMs} ms")
        assertEquals(7, s.rows.size)
        // today 1 play, three days ago 2
        assertEquals(listOf(LocalDate.now(), 1, 0.5f), s.rows.last().let { listOf(it.date, it.plays, it.playRatio) })
        // the time of day: 5-9, 9-12, 12-17, 17-21, 21-24 and 0-5 o'clock, each against the busiest
        val slots = listOf(5..8, 9..11, 12..16, 17..20, 21..23, 0..4).map { r -> hours.count { it in r } }
        assertEquals(slots, s.slots.map { it.plays })
        assertEquals(slots.map { it.toFloat() / slots.max() }, s.slots.map { it.ratio })
        assertEquals(listOf(2, 2), listOf(s.currentStreak, s.longestStreak))
        // against the week before: 4 plays to 2, 3 days to 2
        assertEquals(listOf(100, Math.round((today - 60_000) * 100.0 / 120_000).toInt(), 50), s.changeRates!!.let { listOf(it.plays, it.durationMs, it.activeDays) })
        assertEquals(listOf("A", "B", "C"), week.topSongs.map { it.title })
        assertEquals(listOf("C", "A", "B"), week.recentSongs.map { it.title })
        assertEquals(listOf("B"), week.favoriteSongs.map { it.title })

        // everything: by month, with nothing to compare against
        val all = statistics(ReportPeriod.ALL).stats!!
        assertEquals("7 plays of 3 songs, ${190_000 + today} ms", "${all.totalPlays} plays of ${all.uniqueTracks} songs, ${all.totalDurationMs} ms")
        assertEquals(LocalDate.now().withDayOfMonth(1), all.rows.last().date)
        assertEquals(LocalDate.now().minusDays(40).withDayOfMonth(1), all.rows.first().date)
        assertEquals(null, all.changeRates)
    }

    private fun tool(name: String, args: String): String {
        val resolver = activity.component.syncRepository.get() as MusicResolver
        return runBlocking { resolver.tools.first { it.name == name }.execute(args) }
    }

    /** The texts the screen shows. */
    private fun shown(): List<String> = TestSupport.views(activity.contentView).filterIsInstance<TextView>().map { it.text.toString() }

    /** The song rows of the page shown (title above "artist · album"; the player bar below has only the artist). */
    private fun rowsShown() = shown().zipWithNext().filter { it.second == "Artist · Album" }.map { it.first }

    private fun tap(text: String) {
        repeat(5) { Thread.sleep(30); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        val found = ArrayList<View>()
        activity.contentView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var v: View? = found.last { (it as TextView).text.toString() == text }
        while (v != null && !v.performClick()) v = v.parent as? View
        repeat(5) { Thread.sleep(30); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
    }

    /** The library summary that the assistant gives its model along with a question. */
    private fun librarySummary(): String = runBlocking {
        ChatCompletionsStandIn().use { server ->
            val store = AssistantModule.llmConfigStore(activity.component)
            store.saveConfigs(listOf(AiConfig(name = "本地", provider = "openai", apiUrl = server.baseUrl(), apiKey = "sk-local", model = "stand-in-chat", enabled = true)))
            store.setCurrentConfig("本地")
            ViewModelProvider(activity)[MessageStore::class.java].session.sendMessage("推荐点歌")
            server.requests[0]
        }
    }

    @Test
    fun recentlyPlayedMostPlayedAndRecentlyAdded() {
        start("First" to 120, "Second" to 120, "Third" to 120)
        val media = media!!
        // First, Second, then First again
        play("First", "Second", "Third")
        val history = "SELECT s.Title || ' ' || h.PlayCount FROM PlayHistory h JOIN Songs s ON s.Id = h.SongId ORDER BY h.Id"
        await { rows(history) == listOf("First 1") }
        media.seekToNextMediaItem()
        await { rows(history) == listOf("First 1", "Second 1") }
        media.seekToPreviousMediaItem()
        await { rows(history) == listOf("First 2", "Second 1") }
        media.pause()
        // a song new on the device
        DeviceMediaStore.rows += DeviceMediaStore.row(4, "Fourth", "Artist", "Album", 120_000)
        runBlocking { library.rescan() }

        // the library's recent tab, the last played first
        tap(activity.getString(R.string.nav_library))
        tap(activity.getString(R.string.playlist_entry_recent) + " 2")
        assertEquals(listOf("First", "Second"), rowsShown())
        // the assistant's view of the library: most played, then the newest of the songs not played
        val summary = librarySummary()
        assertTrue(summary, Regex("常听:First[^;]*;Second[^\\\\]*\\\\n新增:Fourth[^;]*;Third").containsMatchIn(summary))

        // a song gone from the device leaves both lists
        DeviceMediaStore.rows.removeAt(0)
        runBlocking { library.rescan() }
        activity.onBackPressed()
        tap(activity.getString(R.string.playlist_entry_recent) + " 1")
        assertEquals(listOf("Second"), rowsShown())
        for (asked in listOf(tool("get_recent_songs", "{}"), tool("get_listening_stats", "{}")))
            assertTrue(asked, asked.contains("Second") && !asked.contains("First"))
    }
}
