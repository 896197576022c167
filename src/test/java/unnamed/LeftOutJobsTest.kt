package unnamed

import androidx.lifecycle.ViewModelProvider
import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Jobs that run through first-commit files once left out of the build. */
@RunWith(RobolectricTestRunner::class)
class LeftOutJobsTest {
    /**
     * The album page an artist page opens (LoadingOverlay): ResultLoader loads the album's row and
     * its songs by id, again for each album opened, and a song plays the album from it on.
     */
    @Test
    fun albumPageFromAnArtistLoadsItsSongs() {
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, "media")
        DeviceMediaStore.rows.clear()
        DeviceMediaStore.rows += DeviceMediaStore.row(1, "Song A", "Artist X", "Album 1", 200_000)
        DeviceMediaStore.rows += DeviceMediaStore.row(2, "Song B", "Artist X", "Album 1", 180_000)
        DeviceMediaStore.rows += DeviceMediaStore.row(3, "Song C", "Artist Y", "Album 2", 240_000)
        DeviceMediaStore.rows += DeviceMediaStore.row(4, "Song D", "Artist X", "Album 3", 150_000)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runBlocking { ViewModelProvider(activity)[LibraryViewModel::class.java].rescan() }
        val playback = activity.component.playbackController.get() as PlaybackController
        fun songs() = TestSupport.shown(activity).filter { it.startsWith("Song") }

        TestSupport.tap(activity, activity.getString(R.string.nav_library))
        TestSupport.tap(activity, activity.getString(R.string.lib_stat_artists))
        TestSupport.tap(activity, "Artist X")
        TestSupport.await(why = { TestSupport.shown(activity) }) { songs() == listOf("Song A", "Song B", "Song D") }
        TestSupport.tap(activity, "Album 3")
        TestSupport.await(why = { TestSupport.shown(activity) }) { songs() == listOf("Song D") }
        activity.onBackPressed()
        TestSupport.tap(activity, "Album 1")
        TestSupport.await(why = { TestSupport.shown(activity) }) { songs() == listOf("Song A", "Song B") }
        TestSupport.tap(activity, "Song B")
        assertEquals(listOf("Song B"), playback.queue.items.map { it.title })
    }
}
