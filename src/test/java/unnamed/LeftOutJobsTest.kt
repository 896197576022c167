package unnamed

import com.cybenor.music.kt.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
        val activity = TestSupport.startOn(
            DeviceMediaStore.row(1, "Song A", "Artist X", "Album 1", 200_000),
            DeviceMediaStore.row(2, "Song B", "Artist X", "Album 1", 180_000),
            DeviceMediaStore.row(3, "Song C", "Artist Y", "Album 2", 240_000),
            DeviceMediaStore.row(4, "Song D", "Artist X", "Album 3", 150_000),
        )
        TestSupport.scan(activity)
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
