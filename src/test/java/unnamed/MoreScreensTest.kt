package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** More pages that open from MainActivity by a user's taps: search with its servers and dialogs. */
@RunWith(RobolectricTestRunner::class)
class MoreScreensTest {
    private lateinit var activity: MainActivity

    private fun start(vararg songs: Array<Any?>) {
        activity = TestSupport.startOn(*songs)
    }

    /** Moves the main looper's clock with real time until [done] holds (at most 20 s). */
    private fun await(done: () -> Boolean) = TestSupport.await(20, { shown() }, done)

    private fun shown() = TestSupport.texts(activity.contentView)

    private fun has(text: String) = find(text) != null

    private fun find(text: String) = TestSupport.find(activity, text)

    /** Taps the last shown view with this text, or the clickable it is in. */
    private fun tap(text: String) = TestSupport.tap(activity, text)

    private fun type(text: String, index: Int = 0) = TestSupport.type(activity, text, index)

    private fun queueTitles(): List<String> =
        ViewModelProvider(activity)[DrawerController::class.java].controller.getPlaylist().value.map { it.title }

    @Test
    fun searchFindsSongsOpensAlbumsAddsServersAndConfirmsItsAction() {
        start(
            DeviceMediaStore.row(1, "Song A", "Artist X", "Album 1", 200_000),
            DeviceMediaStore.row(2, "Song B", "Artist X", "Album 1", 180_000),
            DeviceMediaStore.row(3, "Song C", "Artist Y", "Album 2", 150_000),
        )
        val library = TestSupport.scan(activity)
        tap(activity.getString(R.string.nav_search))
        // the songs tab: the library's count
        await { has(activity.getString(R.string.playlist_count, 3)) }
        // a query lists the songs it finds; one that finds nothing lists none
        type("Artist X")
        await { has("Song A · Artist X") && has("Song B · Artist X") && !has("Song C · Artist Y") }
        type("zzz")
        await { !has("Song A · Artist X") && !has(activity.getString(R.string.playlist_count, 3)) }
        type("Song")
        await { has("Song A · Artist X") && has("Song C · Artist Y") }
        // a tap plays the found songs from it
        tap("Song B · Artist X")
        await { queueTitles() == listOf("Song A", "Song B", "Song C") }

        // the confirm dialog: two ticked songs (the first and the last found) become favourites
        for (i in listOf(0, 1)) {
            TestSupport.views(activity.contentView).filter { it is TextView && it.text == "☐" }[i].performClick()
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        tap("⋮")
        tap(activity.getString(R.string.notif_favorite_add))
        val label = activity.getString(R.string.notif_favorite_add)
        await { has("$label 0/2") }
        tap(activity.getString(R.string.OK))
        await { library.favoriteSongs.value.map { it.title }.sorted() == listOf("Song A", "Song C") }
        await { has("$label 2") && !has("$label 0/2") }
        // the message goes after a while
        await { !has("$label 2") }

        // albums: one opens its songs, played in the order chosen
        type("")
        tap(activity.getString(R.string.lib_stat_albums))
        tap("Album 1 · Artist X")
        await { has("Album 1") && has("Song A · Artist X") && has("Song B · Artist X") && !has("Song C · Artist Y") }
        tap(activity.getString(R.string.sort_title) + " ↑")
        await { has(activity.getString(R.string.sort_title) + " ↓") }
        tap(activity.getString(R.string.playlist_play_all))
        await { queueTitles() == listOf("Song B", "Song A") }
        activity.onBackPressed()
        await { has("Album 2 · Artist Y") && !has(activity.getString(R.string.playlist_play_all)) }

        // servers: a form without an address is refused, a full one is listed and can be chosen and removed
        tap(activity.getString(R.string.RemoteMusic))
        tap(activity.getString(R.string.remote_add_server))
        await { shown().count { it == activity.getString(R.string.remote_add_server) } == 2 }
        type("NAS", 1)
        tap(activity.getString(R.string.OK))
        await { has(activity.getString(R.string.remote_need_host)) }
        type("http://127.0.0.1:5005/dav", 2)
        type("me", 3)
        tap(activity.getString(R.string.OK))
        await { has("NAS · http://127.0.0.1:5005/dav") && !has(activity.getString(R.string.remote_need_host)) }
        assertFalse(has(activity.getString(R.string.Delete)))
        tap("NAS · http://127.0.0.1:5005/dav")
        await { has(activity.getString(R.string.Delete)) && has("NAS") }
        tap(activity.getString(R.string.Delete))
        await { !has("NAS · http://127.0.0.1:5005/dav") && !has(activity.getString(R.string.Delete)) }
    }
}
