/*
 * Drives the local-music settings page, the statistics page and the home feed by tapping
 * MainActivity's views. It uses TestSupport helpers that find views by text, type text, and wait
 * on a condition with a diagnostic. Folder lists and scan-source switches are checked both on
 * screen and in MediaScanViewModel's preferences; scanned songs are checked through
 * LibraryViewModel's DAO. Play sessions are written straight into the database, so the statistics
 * page sums a fixed history. Each test calls start first, because every helper reads the lateinit
 * activity.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.room.util.performSuspending
import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.R
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import unnamed.TestSupport.await
import unnamed.TestSupport.find
import unnamed.TestSupport.shown
import unnamed.TestSupport.tap
import unnamed.TestSupport.type

/** The local-music settings page, the statistics page and the home feed's random picks, opened by taps from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockAudioTrack::class])
class LocalMusicPageTest {
    private lateinit var activity: MainActivity

    /**
     * With no rows given, the device has no songs.
     */
    private fun start(vararg songs: Array<Any?>) {
        activity = TestSupport.startOn(*songs)
    }

    /**
     * Formats a string resource with arguments, so counts such as the folder count match the text
     * shown.
     */
    private fun s(id: Int, vararg args: Any): String = activity.getString(id, *args)

    private fun has(text: String) = find(activity, text) != null

    /**
     * Waits for the add-folder button, so that later taps on the page find their views.
     */
    private fun openLocalMusic() {
        tap(activity, s(R.string.Settings))
        tap(activity, activity.getString(R.string.settings_local_music))
        await(why = { shown(activity) }) { has(s(R.string.local_scan_add_folder)) }
    }

    /** Adds a folder through the page's add dialog. */
    private fun addFolder(path: String) {
        tap(activity, s(R.string.local_scan_add_folder))
        // The dialog is open once its OK button exists; only then is the path typed and confirmed.
        await(why = { shown(activity) }) { has(s(R.string.OK)) }
        type(activity, path)
        tap(activity, s(R.string.OK))
    }

    /** Taps the delete button in the row that shows this folder name. */
    private fun removeFolder(name: String) {
        // Climbs from the folder's label to the nearest ancestor group that contains a Delete
        // text, which is that folder's row. row!! fails if no such ancestor exists.
        var row: View? = find(activity, name)
        while (row != null && (row as? ViewGroup)?.let { TestSupport.texts(it).contains(s(R.string.Delete)) } != true) row = row.parent as? View
        // Takes the Delete view with exactly that text inside the row, then climbs until some view
        // handles the click.
        val delete = ArrayList<View>().also { row!!.findViewsWithText(it, s(R.string.Delete), View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == s(R.string.Delete) }
        var v: View? = delete
        while (v != null && !v.performClick()) v = v.parent as? View
    }

    @Test
    fun localMusicPageShowsAddsAndRemovesFolders() {
        start()
        // a folder picked through the system's picker by an earlier version stays listed, with its readable path
        val scan = ViewModelProvider(activity)[MediaScanViewModel::class.java]
        val oldFolder = "content://com.android.externalstorage.documents/tree/primary%3AMusic%2FOld"
        // Stores a tree URI under the key the page reads, encoded the way the page decodes it, so
        // the page starts with one folder.
        scan.prefs.prefs.edit().putString("music_folder_uris", UriListCodec.encode(listOf(oldFolder))).apply()
        // Reloads the state from preferences before the page is opened.
        scan.refreshState()
        openLocalMusic()
        await(why = { shown(activity) }) { has(s(R.string.local_scan_folder_count, 1)) && has("/storage/emulated/0/Music/Old") }

        val one = File(activity.filesDir, "One").apply { mkdirs() }
        val two = File(activity.filesDir, "Two").apply { mkdirs() }
        // trailing slash and spaces are dropped
        addFolder(one.path + "/ ")
        await(why = { shown(activity) }) { has(s(R.string.local_scan_folder_count, 2)) && has("One") && has(one.path) }
        // After a successful add, the dialog has closed and no duplicate hint shows.
        assertFalse(has(s(R.string.OK)))
        assertFalse(has(s(R.string.local_scan_duplicate)))
        // the same folder again is refused, with the hint
        addFolder(one.path)
        await(why = { shown(activity) }) { has(s(R.string.local_scan_duplicate)) }
        assertTrue(has(s(R.string.local_scan_folder_count, 2)))
        addFolder(two.path)
        // A new folder is accepted and also clears the duplicate hint.
        await(why = { shown(activity) }) { has(s(R.string.local_scan_folder_count, 3)) && has("Two") && !has(s(R.string.local_scan_duplicate)) }
        // the add dialog closes without adding
        tap(activity, s(R.string.local_scan_add_folder))
        tap(activity, s(R.string.GoBack))
        await(why = { shown(activity) }) { !has(s(R.string.OK)) }

        removeFolder("One")
        await(why = { shown(activity) }) { has(s(R.string.local_scan_folder_count, 2)) && !has("One") }
        // Folders are stored in the order they were added: the old tree URI unchanged, then the
        // plain path.
        assertEquals(listOf(oldFolder, two.path), scan.prefs.loadFolders())
        removeFolder(two.name)
        await(why = { shown(activity) }) { has(s(R.string.local_scan_folder_count, 1)) }
        // The old folder is found by the readable path shown in its row, not by its URI.
        removeFolder("/storage/emulated/0/Music/Old")
        await(why = { shown(activity) }) { has(s(R.string.local_scan_no_folder)) }
        assertEquals(emptyList<String>(), scan.prefs.loadFolders())
    }

    /**
     * ViewModelProvider gives back the same activity-scoped instance on each call.
     */
    private fun library() = ViewModelProvider(activity)[LibraryViewModel::class.java]

    /**
     * Sorted so the order in which sources are read does not matter.
     */
    private fun titles() = runBlocking { library().dao.getAllSongs() }.map { it.title }.sorted()

    @Test
    fun scanSourceSwitchesChooseWhatTheScanButtonReads() {
        start(DeviceMediaStore.row(1, "Song A", "Artist X", "Album 1", 200_000))
        val music = File(activity.filesDir, "Music").apply { mkdirs() }
        TestSupport.wav(File(music, "Folder Song 1.wav"), 1)
        // One file sits in a subfolder and is still expected after the folder scan, so the scan
        // goes into subfolders.
        TestSupport.wav(File(music.resolve("more").apply { mkdirs() }, "Folder Song 2.wav"), 1)
        openLocalMusic()
        addFolder(music.path)
        await(why = { shown(activity) }) { has(s(R.string.local_scan_folder_count, 1)) }
        val scan = ViewModelProvider(activity)[MediaScanViewModel::class.java]
        // Gives [MediaStore on, folder scan on]. The cast fails if the state is not FolderUiState.
        fun sources() = (scan.state.value as FolderUiState).let { listOf(it.mediaStoreEnabled, it.safScanEnabled) }
        // MediaStore alone, as on a new install
        assertEquals(listOf(true, false), sources())
        tap(activity, s(R.string.local_scan_start))
        await(why = { titles() }) { titles() == listOf("Song A") }

        // the folder on, MediaStore off: the scan reads the folder alone
        tap(activity, s(R.string.local_scan_saf))
        tap(activity, s(R.string.local_scan_media_store))
        await(why = { sources() }) { sources() == listOf(false, true) }
        // The preference defaults match a fresh install, so the values read prove the switches
        // were stored.
        assertEquals(listOf(false, true), listOf(scan.prefs.prefs.getBoolean("use_media_store", true), scan.prefs.prefs.getBoolean("use_saf_scan", false)))
        tap(activity, s(R.string.local_scan_start))
        // Song A disappears: the scan keeps only what the enabled sources read.
        await(why = { titles() }) { titles() == listOf("Folder Song 1", "Folder Song 2") }

        // both off: the tip says so and the scan button does nothing
        tap(activity, s(R.string.local_scan_saf))
        await(why = { shown(activity) }) { has(s(R.string.local_scan_none)) && !has(s(R.string.local_scan_tip)) }
        tap(activity, s(R.string.local_scan_start))
        // There is no condition to wait on when nothing should happen, so the test idles about 300
        // ms, then checks that no scan started and nothing changed.
        repeat(30) { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); Thread.sleep(10) }
        assertFalse((scan.state.value as FolderUiState).scanning)
        assertEquals(listOf("Folder Song 1", "Folder Song 2"), titles())
    }

    /** Epoch seconds of 10 o'clock a number of days ago, local time. */
    private fun daysAgo(days: Long) = LocalDate.now().minusDays(days).atTime(10, 0).atZone(ZoneId.systemDefault()).toEpochSecond()

    @Test
    fun statisticsOpenFromTheDiscoverPageAndShowARangesNumbers() {
        start(DeviceMediaStore.row(1, "Song A", "Artist X", "Album 1", 200_000), DeviceMediaStore.row(2, "Song B", "Artist X", "Album 1", 180_000))
        runBlocking { library().rescan() }
        val ids = runBlocking { library().dao.getAllSongs() }.associate { it.title to it.id }
        // listening earlier: two plays this week, one the week before, one of no time 20 days ago
        runBlocking {
            // Arguments false and true run the block in a writable transaction. Each insert uses a
            // prepared statement with 1-based bind positions, closed in finally.
            performSuspending(library().dao.dispatcher, false, true) { connection ->
                for ((song, days, ms) in listOf(Triple("Song A", 1L, 60_000), Triple("Song B", 2L, 60_000), Triple("Song A", 10L, 120_000), Triple("Song B", 20L, -5_000))) {
                    val statement = connection.prepare("INSERT INTO PlaySession(SongId, PlayedAt, DurationMs) VALUES(?, ?, ?)")
                    try {
                        statement.bindLong(1, ids.getValue(song).toLong())
                        statement.bindLong(2, daysAgo(days))
                        statement.bindLong(3, ms.toLong())
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
        }
        tap(activity, s(R.string.disc_stats))
        // the week: 2 plays (twice the week before), 2 minutes on 2 days
        await(why = { shown(activity) }) {
            // The week holds the sessions from 1 and 2 days ago: 120000 ms, shown as 2 min, over 2
            // days. The week before holds only the 10-day session, so 2 plays against 1 is 100%.
            has("[WEEK]") && has(s(R.string.disc_stat_total_plays) + " 2 (100%)") && has(s(R.string.StatsDurationTotal) + " 2 min") && has(s(R.string.StatsListeningDays) + " 2")
        }
        // The statistics page has replaced the home page, whose search text is gone.
        assertFalse(has(s(R.string.home_search)))
        // the month adds the play of 10 days ago and the one of no time
        tap(activity, "MONTH")
        await(why = { shown(activity) }) {
            // All four sessions count. The negative session adds no time: 60 + 60 + 120 s makes 4
            // min. startsWith is used because the change figure is not checked here.
            has("[MONTH]") && shown(activity).any { it.startsWith(s(R.string.disc_stat_total_plays) + " 4") } && has(s(R.string.StatsDurationTotal) + " 4 min") && has(s(R.string.StatsListeningDays) + " 4")
        }
        // back closes the statistics
        activity.onBackPressed()
        await(why = { shown(activity) }) { has(s(R.string.home_search)) && !has("[MONTH]") }
    }

    /** The songs the home feed's song section shows, in order. */
    private fun feedSongs() = shown(activity).filter { it.startsWith("Song ") }

    @Test
    fun randomPicksOfTheHomeFeedAreDrawnAgainForAnotherBatch() {
        // Fifteen zero-padded titles, Song 01 to Song 15, with ids 1 to 15.
        val all = (1..15).map { "Song %02d".format(it) }
        start(*all.mapIndexed { i, t -> DeviceMediaStore.row(i + 1L, t, "Artist", "Album", 100_000) }.toTypedArray())
        runBlocking { library().rescan() }
        // ten of the fifteen, each once
        await(why = { shown(activity) }) { feedSongs().size == 10 }
        val first = feedSongs()
        // Ten distinct titles, all from the device.
        assertEquals(10, first.toSet().size)
        assertTrue(all.containsAll(first))
        tap(activity, s(R.string.home_another))
        // The new batch only has to differ from the first as a list, so the same titles in another
        // order would also pass.
        await(why = { feedSongs() }) { feedSongs().size == 10 && feedSongs() != first }
        assertTrue(all.containsAll(feedSongs()))
    }
}
