package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.R
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The lyrics screen and its settings sheet, opened from MainActivity by a user's taps. */
@RunWith(RobolectricTestRunner::class)
class LyricsScreenTest {
    private lateinit var activity: MainActivity

    private fun shown() = TestSupport.shown(activity)

    private fun await(done: () -> Boolean) = TestSupport.await(30, { shown() }, done)

    private fun tap(text: String) = TestSupport.tap(activity, text)

    private fun string(id: Int) = activity.getString(id)

    /** The shown text views with this text. */
    private fun views(text: String): List<TextView> {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.filterIsInstance<TextView>().filter { it.isShown && it.text.toString() == text }
    }

    /** The scrolling list this view is in, if any (the player bar's line is in none). */
    private fun list(view: View): View? {
        var list: View? = view
        while (list != null && list !is ScrollView) list = list.parent as? View
        return list
    }

    /** The texts of the lyric list, the scrolling list that holds this line. */
    private fun lyricList(line: String): List<String> = views(line).firstNotNullOfOrNull { list(it) }?.let { TestSupport.texts(it) } ?: emptyList()

    /** Of these lyric lines, the ones the list draws in the full highlight colour (the current line). */
    private fun highlighted(vararg lines: String) = lines.filter { line -> views(line).any { list(it) != null && it.currentTextColor ushr 24 == 0xFF } }

    /** Taps the switch after the title in the settings sheet's row with this title. */
    private fun toggle(title: String) {
        val row = views(title).last().parent as ViewGroup
        row.getChildAt(row.childCount - 1).performClick()
    }

    /** Starts the program, plays a one-minute song with a sidecar LRC and opens the lyrics screen from the library page. */
    private fun startWithLyrics(): PlaybackController {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val player = activity.component.playbackController.get() as PlaybackController
        val dir = activity.filesDir
        File(dir, "1.lrc").writeText("[00:00.50]窗外的麻雀\n[00:00.50]Sparrows outside the window\n[00:04.00]\n[00:06.00]在电线杆上多嘴\n[00:40.00]你说这一句\n")
        player.playListAt(0, listOf(PlaybackItem(1, "Song 1", "Artist 1", "Album", 60, TestSupport.wav(File(dir, "1.wav"), 60).path, lyricsPath = File(dir, "1.lrc").path)))
        // the library page's play entry opens the lyrics screen over the scaffold
        tap(string(R.string.nav_library))
        tap(string(R.string.playlist_play_all))
        return player
    }

    @Test
    fun showsTheSongsLyricsWithItsCurrentLineAndFollowsItsSettings() {
        val player = startWithLyrics()
        val dir = activity.filesDir
        val lines = listOf("窗外的麻雀", "Sparrows outside the window", "在电线杆上多嘴", "你说这一句")
        await { shown().containsAll(listOf("Song 1", "Artist 1", "LRC")) && lyricList("你说这一句") == lines }
        // the line at the playing position is the one drawn highlighted
        await { highlighted("窗外的麻雀", "在电线杆上多嘴", "你说这一句") == listOf("窗外的麻雀") }
        // a tap on a line plays from its start
        tap("你说这一句")
        await { player.player.currentPosition >= 40_000 && highlighted("窗外的麻雀", "在电线杆上多嘴", "你说这一句") == listOf("你说这一句") }

        // the settings sheet: the empty line shows once empty lines are kept; without the
        // translation the lines show alone; the choices are kept
        tap(string(R.string.Settings))
        await { shown().contains(string(R.string.lyrics_settings)) }
        toggle(string(R.string.lyrics_remove_empty_lines))
        await { lyricList("你说这一句") == listOf("窗外的麻雀", "Sparrows outside the window", "", "在电线杆上多嘴", "你说这一句") }
        toggle(string(R.string.lyrics_show_translation))
        await { lyricList("你说这一句") == listOf("窗外的麻雀", "", "在电线杆上多嘴", "你说这一句") }
        // the alignment chips: the chosen one is drawn selected
        tap(string(R.string.lyrics_align_center))
        await { views(string(R.string.lyrics_align_center)).any { it.currentTextColor ushr 24 == 0xFF } && views(string(R.string.lyrics_align_start)).none { it.currentTextColor ushr 24 == 0xFF } }
        val prefs = activity.getSharedPreferences("lyrics", 0)
        assertFalse(prefs.getBoolean("lyrics_remove_empty_lines", true) || prefs.getBoolean("lyrics_show_translation", true))
        assertTrue(prefs.getInt("lyrics_alignment", 0) == 1)
        tap(string(R.string.OK))
        await { !shown().contains(string(R.string.lyrics_settings)) && shown().contains("你说这一句") }

        // a song without lyrics shows the screen's message instead of lines
        player.playListAt(0, listOf(PlaybackItem(2, "Song 2", "Artist 2", "Album", 60, TestSupport.wav(File(dir, "2.wav"), 60).path)))
        await { shown().containsAll(listOf("Song 2", string(R.string.lyric_none))) && !shown().contains("窗外的麻雀") }
        // back leaves the lyrics screen for the library page
        activity.onBackPressed()
        await { !shown().contains(string(R.string.lyric_none)) && shown().contains(string(R.string.playlist_play_all)) }
        assertTrue(player.state.value.current?.title == "Song 2")
    }

    @Test
    @Config(qualifiers = "sw600dp-w1000dp-h700dp-land")
    fun onALandscapeTabletTheCoverPanelStandsBesideTheLines() {
        startWithLyrics()
        await { lyricList("你说这一句") == listOf("窗外的麻雀", "Sparrows outside the window", "在电线杆上多嘴", "你说这一句") && shown().contains("Song 1") }
        // the cover panel with the title takes the place of the header row with its badge
        assertFalse(shown().contains("LRC"))
    }
}
