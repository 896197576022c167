/*
 * Checks the library that MainActivity builds from a fake MediaStore. DeviceMediaStore serves the
 * rows held in its companion list as a cursor. TestSupport.startOn launches the activity over
 * those rows, and TestSupport.scan returns the LibraryViewModel whose DAO the tests query. Tests
 * drive the app in two ways: by tapping views found by their text, and by calling the assistant's
 * tools taken from the sync repository as a MusicResolver. startAndScan must run first, because
 * tap, shown and tool all read the lateinit activity.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.provider.MediaStore.Audio.Media
import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The device's music as MediaStore shows it: the audio rows the test puts in. */
class DeviceMediaStore : ContentProvider() {
    override fun onCreate() = true
    /**
     * Ignores the projection, selection, arguments and order, so every query returns every row in
     * COLUMNS order. Row 4 is served with a null duration, yet the tests expect it missing from
     * the songs table, so that filtering happens after this query.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        MatrixCursor(COLUMNS).apply { rows.forEach { addRow(it) } }
    /**
     * The write methods do nothing and report no rows changed. Tests change the device's music by
     * editing rows directly and then rescanning.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * MatrixCursor.addRow maps values by position, so these 11 columns must stay in the same
         * order as the 11 values that row() builds.
         */
        val COLUMNS = arrayOf(Media._ID, Media.TITLE, Media.ARTIST, Media.ALBUM, Media.DURATION, Media.SIZE, Media.BITRATE,
            Media.TRACK, Media.YEAR, Media.GENRE, Media.DATE_MODIFIED)
        /**
         * This list is process-wide state: a test that adds, removes or replaces entries changes
         * what every later query returns, and removeAt depends on the order the rows were put in.
         */
        val rows = ArrayList<Array<Any?>>()
        /**
         * Only the id, title, artist, album and duration vary. Size, bitrate, track, year, genre
         * and modification time are the same for every row. A null durationMs gives a row with no
         * duration.
         */
        fun row(id: Long, title: String, artist: String?, album: String, durationMs: Long?) =
            arrayOf<Any?>(id, title, artist, album, durationMs, 4_000_000L, 320_000, 1, 2020, "Pop", 1_700_000_000L)
    }
}

/** The local library from MainActivity: scanning the device, the library tab, favourites, playlists, clearing. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private lateinit var activity: MainActivity
    private lateinit var vm: LibraryViewModel

    /** Starts the program on a device with three songs and a ringtone, and scans it as the library screen does. */
    private fun startAndScan() {
        // Four rows are put in, but only three are expected to become songs: row 4 has no
        // duration.
        activity = TestSupport.startOn(
            DeviceMediaStore.row(1, "Song A", "Artist X", "Album 1", 200_000),
            DeviceMediaStore.row(2, "Song B", "Artist X", "Album 1", 180_000),
            // no artist tag: the title carries it
            DeviceMediaStore.row(3, "Artist Y - Song C", "<unknown>", "", 150_000),
            // no duration: not a song
            DeviceMediaStore.row(4, "Ringtone", "Artist Z", "Album 9", null),
        )
        vm = TestSupport.scan(activity)
    }

    /** Lets Room's flows and the screen's coroutines run. */
    private fun settle() = repeat(10) { Thread.sleep(30); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    /**
     * Collects the text of every TextView under the content view, in view-tree order.
     */
    private fun shown(): List<String> = TestSupport.views(activity.contentView).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Settles before searching so pending UI updates are rendered, and settles after so the
     * click's effects land.
     */
    private fun tap(text: String) {
        settle()
        val found = ArrayList<View>()
        // findViewsWithText also matches substrings, so the next line keeps only views whose text
        // equals the target exactly and takes the last one. It throws, failing the test, if none
        // matches.
        activity.contentView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var v: View? = found.last { (it as TextView).text.toString() == text }
        // The label itself may not handle clicks: performClick returns false when no listener is
        // set, so the loop climbs to the first ancestor that takes the click.
        while (v != null && !v.performClick()) v = v.parent as? View
        settle()
    }

    private fun tool(name: String, args: String): String {
        val resolver = activity.component.syncRepository.get() as MusicResolver
        // first throws if no tool has this name. execute returns the tool's reply as a string,
        // which the tests check with contains.
        return runBlocking { resolver.tools.first { it.name == name }.execute(args) }
    }

    @Test
    fun scanWritesSongsArtistsAlbumsAndFollowsChanges() {
        startAndScan()
        // Sorted by title so that the indices used below are stable.
        val songs = runBlocking { vm.dao.getAllSongs() }.sortedBy { it.title }
        // Row 3's title "Artist Y - Song C" is split into artist and title because its artist tag
        // is "<unknown>". Its empty album becomes the fixed fallback name. Durations go from
        // milliseconds to seconds, e.g. 200_000 becomes 200.
        assertEquals(listOf("Song A|Artist X|Album 1|200", "Song B|Artist X|Album 1|180", "Song C|Artist Y|\u672a\u77e5\u4e13\u8f91|150"),
            songs.map { "${it.title}|${it.artist}|${it.album}|${it.durationSeconds}" })
        // The file path is a content URI built from the MediaStore id, here 1.
        assertEquals("content://media/external/audio/media/1", songs[0].filePath)

        // Song B leaves the device, Song A is retitled: one row updated in place, one dropped
        DeviceMediaStore.rows.removeAt(1)
        DeviceMediaStore.rows[0] = DeviceMediaStore.row(1, "Song A (Live)", "Artist X", "Album 1", 210_000)
        runBlocking { vm.rescan() }
        val after = runBlocking { vm.dao.getAllSongs() }.sortedBy { it.title }
        assertEquals(listOf("Song A (Live)|Artist X|210", "Song C|Artist Y|150"), after.map { "${it.title}|${it.artist}|${it.durationSeconds}" })
        // The same row id shows that Song A was updated in place, matched by its MediaStore id of
        // 1, not deleted and re-inserted.
        assertEquals(songs[0].id, after[0].id)
        assertEquals(2, runBlocking { vm.dao.getSongCount() })
    }

    @Test
    fun libraryTabBrowsesSongsAlbumsAndArtists() {
        startAndScan()
        tap(activity.getString(R.string.nav_library))
        // Three songs and two artists: Artist Z belongs only to the ringtone, which is not a song.
        assertTrue(shown().toString(), shown().containsAll(listOf("3 首歌曲", "2 位歌手")))
        tap(activity.getString(R.string.lib_stat_songs))
        assertEquals(listOf("Song A", "Song B", "Song C"), shown().filter { it.startsWith("Song") })
        // Goes back to the tab so that the albums entry can be found.
        activity.onBackPressed(); settle()
        tap(activity.getString(R.string.lib_stat_albums))
        assertTrue(shown().toString(), shown().containsAll(listOf("Album 1", "\u672a\u77e5\u4e13\u8f91")))
        tap("Album 1")
        assertEquals(listOf("Song A", "Song B"), shown().filter { it.startsWith("Song") })
        // Two backs: from the album's songs to the album list, then to the tab.
        activity.onBackPressed(); settle()
        activity.onBackPressed(); settle()
        tap(activity.getString(R.string.lib_stat_artists))
        val artists = shown()
        // Each artist's name is shown together with its song count: 2 for Artist X, 1 for Artist
        // Y.
        assertTrue(artists.toString(), artists.containsAll(listOf("Artist X", "2 首歌曲", "Artist Y", "1 首歌曲")))
    }

    @Test
    fun favouritesToggleAndShowOnTheLibraryTab() {
        startAndScan()
        val ids = runBlocking { vm.dao.getAllSongs() }.associate { it.title to it.id }
        // Toggles are traced per song: A goes on; C goes on, then off, and the reply says so. Only
        // Song A stays a favourite.
        assertTrue(tool("toggle_favorite", """{"song_id":${ids["Song A"]}}""").contains("已收藏"))
        tool("toggle_favorite", """{"song_id":${ids["Song C"]}}""")
        assertTrue(tool("toggle_favorite", """{"song_id":${ids["Song C"]}}""").contains("已取消收藏"))
        // no such song
        assertTrue(tool("toggle_favorite", """{"song_id":999}""").contains("未找到该歌曲"))
        tap(activity.getString(R.string.nav_library))
        // The favourites entry's label is its name followed by its count, here 1.
        tap(activity.getString(R.string.lib_favorites_name) + " 1")
        assertEquals(listOf("Song A"), shown().filter { it.startsWith("Song") })
    }

    @Test
    fun playlistsCreateFillEmptyAndDelete() {
        startAndScan()
        val ids = runBlocking { vm.dao.getAllSongs() }.associate { it.title to it.id }
        // a blank name makes no playlist
        assertTrue(tool("create_playlist", """{"name":"  "}""").contains("请提供歌单名称"))
        val created = tool("create_playlist", """{"name":"Mix"}""")
        // Reads the new id out of the reply. The !! fails the test if the reply carries no
        // playlistId.
        val id = Regex("\"playlistId\":(\\d+)").find(created)!!.groupValues[1]
        // Song A is added twice, yet the count below is 2. A duplicate is not added again, and
        // first-add order is kept.
        for (song in listOf("Song A", "Song B", "Song A")) tool("add_song_to_playlist", """{"playlist_id":$id,"song_id":${ids[song]}}""")
        val listed = tool("get_playlist_songs", """{"playlist_id":$id}""")
        assertTrue(listed, listed.contains("\"count\":2") && listed.indexOf("Song A") < listed.indexOf("Song B"))
        tool("remove_song_from_playlist", """{"playlist_id":$id,"song_id":${ids["Song A"]}}""")
        val left = tool("get_playlist_songs", """{"playlist_id":$id}""")
        assertTrue(left, left.contains("\"count\":1") && left.contains("Song B") && !left.contains("Song A"))
        tool("delete_playlist", """{"playlist_id":$id}""")
        val playlists = activity.component.favoritesDao.get() as FavoritesDao
        // After deletion the playlist row is gone. Listing its songs then reports a count of 0
        // rather than failing.
        assertEquals(null, runBlocking { playlists.getPlaylistById(id.toInt()) })
        assertTrue(tool("get_playlist_songs", """{"playlist_id":$id}""").contains("\"count\":0"))
    }

    @Test
    fun clearingTheLibraryEmptiesItsTables() {
        startAndScan()
        val songA = runBlocking { vm.dao.getAllSongs() }.first { it.title == "Song A" }.id
        // A favourite is set so the clear can also be checked to empty the favourites.
        tool("toggle_favorite", """{"song_id":$songA}""")
        // the local-music page's clear button asks first; going back keeps the library
        val clear = activity.getString(R.string.local_clear_library)
        TestSupport.tap(activity, activity.getString(R.string.Settings))
        TestSupport.tap(activity, activity.getString(R.string.settings_local_music))
        TestSupport.tap(activity, clear)
        // The first tap on the clear button only opens a confirmation. Going back dismisses it,
        // and the count stays 3.
        TestSupport.tap(activity, activity.getString(R.string.GoBack))
        settle()
        assertEquals(3, runBlocking { vm.dao.getSongCount() })
        // One tap reopens the confirmation; the second hits its confirm button, which carries the
        // same text.
        TestSupport.tap(activity, clear)
        TestSupport.tap(activity, clear)
        settle()
        assertEquals(activity.getString(R.string.local_clear_library), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(0, runBlocking { vm.dao.getSongCount() })
        assertEquals(0, runBlocking { vm.dao.queryFavoriteSongs() }.size)
        tap(activity.getString(R.string.nav_library))
        // The library tab's song count follows the emptied table down to 0.
        assertTrue(shown().toString(), shown().contains("0 首歌曲"))
    }
}
