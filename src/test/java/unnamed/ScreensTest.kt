package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pages that open from MainActivity by a user's taps: the home feed, the pager and bottom bar, settings, now playing. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockAudioTrack::class])
class ScreensTest {
    private lateinit var activity: MainActivity

    private fun start(vararg songs: Array<Any?>) {
        activity = TestSupport.startOn(*songs)
    }

    /** Moves the main looper's clock with real time until [done] holds (at most 20 s). */
    private fun await(done: () -> Boolean) = TestSupport.await(20, { shown() }, done)

    private fun texts(root: View?) = TestSupport.texts(root)

    private fun shown(): List<String> = texts(activity.contentView)

    private fun showsAll(vararg texts: String) = shown().containsAll(texts.toList())

    /** The songs the home feed's list shows, in order (not the mini-player's). */
    private fun feedSongs(): List<String> {
        var list: View? = find(activity.getString(R.string.home_search))
        while (list != null && list !is ScrollView) list = list.parent as? View
        return texts(list).filter { it.startsWith("Song") }
    }

    /** Taps the last shown view with this text or description, or the clickable it is in. */
    private fun tap(text: String) = TestSupport.tap(activity, text)

    private fun find(text: String) = TestSupport.find(activity, text)

    private fun type(text: String) = TestSupport.type(activity, text)

    private fun queueTitles(): List<String> =
        ViewModelProvider(activity)[DrawerController::class.java].controller.getPlaylist().value.map { it.title }

    @Test
    fun homeFeedShowsRecommendationsSearchesAndPlays() {
        start(
            DeviceMediaStore.row(1, "Song A", "Artist X", "Album 1", 200_000),
            DeviceMediaStore.row(2, "Song B", "Artist X", "Album 1", 180_000),
            DeviceMediaStore.row(3, "Song C", "Artist Y", "Album 2", 150_000),
        )
        // the default start page, with an empty library
        await { showsAll(activity.getString(R.string.home_search), activity.getString(R.string.home_empty)) }
        val library = TestSupport.scan(activity)
        // random picks, albums and artists follow the scan
        await { showsAll("Song A", "Song B", "Song C", "Album 1", "Album 2", "Artist X", "Artist Y") }
        assertFalse(shown().contains(activity.getString(R.string.home_empty)))
        assertFalse(shown().contains(activity.getString(R.string.home_hero)))
        // two earlier plays of Song C, one of Song B: Song B was last, Song C is played most
        val ids = runBlocking { library.dao.getAllSongs() }.associate { it.title to it.id }
        runBlocking {
            library.dao.song(ids.getValue("Song C"), 1_700_000_000L)
            library.dao.song(ids.getValue("Song C"), 1_700_000_100L)
            library.dao.song(ids.getValue("Song B"), 1_700_000_200L)
        }
        await { showsAll(activity.getString(R.string.home_hero)) }
        val rows = shown()
        assertEquals("Song B", rows[rows.indexOf(activity.getString(R.string.home_hero)) + 1])
        // recommended: the recent songs, then the most played, then the picks, each once
        assertEquals(listOf("Song B", "Song B", "Song C", "Song A"), feedSongs())
        // a tapped song plays the list from there, leaving the private FM
        val fm = activity.getSharedPreferences("netease_fm", android.content.Context.MODE_PRIVATE)
        fm.edit().putBoolean("fm_active", true).commit()
        tap("Song C")
        assertEquals(listOf("Song B", "Song C", "Song A"), queueTitles())
        assertFalse(fm.getBoolean("fm_active", true))

        // search: an artist, then a query that finds nothing
        tap(activity.getString(R.string.home_search))
        type("Artist Y")
        await { feedSongs() == listOf("Song C") }
        type("zzz")
        await { showsAll(activity.getString(R.string.home_no_results, "zzz")) }
        // closing the search brings the recommendations back; an album's name searches its songs
        tap(activity.getString(R.string.home_search))
        await { showsAll(activity.getString(R.string.home_hero)) }
        tap("Album 1")
        await { feedSongs() == listOf("Song A", "Song B") }
        tap("Song B")
        assertEquals(listOf("Song A", "Song B"), queueTitles())
    }

    /** Whether a shown view has this text or description. */
    private fun has(text: String) = find(text) != null

    private fun back() = TestSupport.back(activity)

    @Test
    fun pagerPagesOpenFromTheBottomBarAndBackClosesOverlays() {
        start()
        val home = activity.getString(R.string.home_search)
        val songs = activity.getString(R.string.lib_stat_songs)
        val recent = activity.getString(R.string.playlist_entry_recent)
        await { has(home) }
        tap(activity.getString(R.string.nav_library))
        await { has(songs) && !has(home) }
        tap(activity.getString(R.string.nav_search))
        await { has(recent) && !has(songs) && !has(home) }
        tap(activity.getString(R.string.nav_discover))
        await { has(home) && !has(recent) }
        // a settings page, then the hub, close with back; the page under them stays
        tap(activity.getString(R.string.Settings))
        tap(activity.getString(R.string.settings_local_music))
        await { has(activity.getString(R.string.local_scan_tip)) && !has(activity.getString(R.string.settings_about)) }
        back()
        await { has(activity.getString(R.string.settings_about)) }
        back()
        await { !has(activity.getString(R.string.settings_about)) && has(home) }
        assertFalse(activity.isFinishing)
    }

    @Test
    @Config(qualifiers = "land")
    fun inLandscapeTheDiscoverHeadersSettingsOpenTheHub() {
        start()
        tap(activity.getString(R.string.Settings))
        await { has(activity.getString(R.string.settings_about)) }
    }

    @Test
    fun settingsHubOpensItsPagesAndTheirControlsWork() {
        start()
        tap(activity.getString(R.string.Settings))
        // the hub shows the cache limit; the downloads page too
        await { showsAll(activity.getString(R.string.GeneralSettings), activity.getString(R.string.Plugins), activity.getString(R.string.settings_diagnostic_log)) }
        tap(activity.getString(R.string.settings_downloads))
        await { showsAll(activity.getString(R.string.CacheSize), "500 MB") }
        back()
        // general: a new cache limit is stored, reset puts every setting back
        tap(activity.getString(R.string.GeneralSettings))
        tap("1000 MB")
        val settings = ViewModelProvider(activity)[SettingsModel::class.java]
        await { settings.cacheSizeMb.value == 1000 && settings.cachePrefs.getInt("audio_cache_size_mb", 0) == 1000 }
        // the page's header: its back control, then its title once
        assertEquals(1, shown().count { it == activity.getString(R.string.GeneralSettings) })
        tap(activity.getString(R.string.GoBack))
        tap(activity.getString(R.string.settings_downloads))
        await { showsAll("1000 MB") }
        back()
        tap(activity.getString(R.string.GeneralSettings))
        tap(activity.getString(R.string.DangerZone))
        tap(activity.getString(R.string.OK))
        await { showsAll(activity.getString(R.string.reset_all_settings_done)) && settings.cacheSizeMb.value == 500 }
        assertFalse(settings.cachePrefs.contains("audio_cache_size_mb"))
        back()
        // plugins: the directory plugins are read from
        tap(activity.getString(R.string.Plugins))
        await { shown().any { it.endsWith("/plugins") } }
        back()
        // appearance: the discover page's background mode is stored
        tap(activity.getString(R.string.settings_appearance))
        tap(DiscoverBgMode.MONET.name)
        val appearance = activity.getSharedPreferences("appearance", android.content.Context.MODE_PRIVATE)
        assertEquals(DiscoverBgMode.MONET.ordinal, appearance.getInt("discover_bg_mode", -1))
        assertTrue(appearance.getBoolean("monet_bg_enabled", false))
        back()
        // about: the button opens the project page
        tap(activity.getString(R.string.settings_about))
        tap(activity.getString(R.string.about_go_repo))
        val opened = org.robolectric.Shadows.shadowOf(activity.application).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString, opened.dataString!!.startsWith("https://"))
        back()
        // desktop lyric: the switch turns the overlay setting on once drawing over other apps is allowed
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        tap(activity.getString(R.string.settings_desktop_lyric))
        val lyric = activity.component.broadcastReceiverFactory.get() as LyricSettings
        assertFalse(lyric.enabledBinding.value as Boolean)
        tap(activity.getString(R.string.settings_desktop_lyric))
        await { lyric.enabledBinding.value as Boolean }
        back()
        // general: a language picked in its dialog is kept, and the next start shows it
        tap(activity.getString(R.string.GeneralSettings))
        tap("English (United States)")
        tap("中文 (中国)")
        // the process ends (its default locale and resources go back to the system's), the app starts again
        java.util.Locale.setDefault(java.util.Locale.US)
        val resources = activity.application.resources
        resources.updateConfiguration(android.content.res.Configuration(resources.configuration).apply { setLocale(java.util.Locale.US) }, resources.displayMetrics)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(activity.getString(R.string.Settings))
        tap(activity.getString(R.string.GeneralSettings))
        await { showsAll("中文 (中国)") }
    }

    /**
     * A song whose file is a ten-minute mono WAV of silence (a file the player can play here;
     * Robolectric's audio track takes about a minute of it at once, so it must not end meanwhile).
     */
    private fun song(id: Int, title: String, artist: String): PlaybackItem {
        val file = TestSupport.wav(java.io.File(activity.filesDir, "song$id.wav"), 600)
        return PlaybackItem(id, title, artist, "Album", 600, file.path, null, SortMode.Local, null, null, 0L, 0)
    }

    @Test
    fun nowPlayingOpensFromTheMiniPlayerWithItsQueue() {
        start()
        // the playback service runs, as when the system's media controls connect; media3 keeps its session in a static map, so it goes at the end
        TestSupport.withService { nowPlaying() }
    }

    private fun nowPlaying() {
        val controller = ViewModelProvider(activity)[DrawerController::class.java].controller
        fun current() = controller.state.value.current?.title
        // nothing loaded: no mini-player, so nothing to expand
        await { has(activity.getString(R.string.home_search)) }
        assertFalse(showsAll("Song A"))
        controller.playListAt(0, listOf(song(1, "Song A", "Artist X"), song(2, "Song B", "Artist X"), song(3, "Song C", "Artist Y")))
        await { current() == "Song A" && controller.player.playWhenReady }
        // the mini-player expands the player
        tap("Song A")
        await { has(activity.getString(R.string.np_next)) && has(activity.getString(R.string.home_pause)) }
        // the queue overlay lists the songs; back closes it, then the player
        tap(activity.getString(R.string.np_queue))
        await { showsAll("Song B", "Song C") }
        back()
        await { !(ViewModelProvider(activity)[DrawerController::class.java].queueShown.value as Boolean) }
        assertTrue(has(activity.getString(R.string.np_next)))
        back()
        await { !has(activity.getString(R.string.np_next)) && has(activity.getString(R.string.nav_library)) }
    }
}
