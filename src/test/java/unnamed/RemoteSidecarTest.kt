package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.R
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.TestSupport.await
import unnamed.TestSupport.shown
import unnamed.TestSupport.tap

/**
 * A WebDAV folder synced from the remote music page: its songs' folder cover and their .lrc files
 * beside them are read with the profile's credentials, on the lyrics screen while a song plays.
 */
@RunWith(RobolectricTestRunner::class)
// a landscape tablet: the rail holds the settings, the lyrics screen shows the cover panel
@Config(qualifiers = "sw600dp-w1000dp-h700dp-land")
class RemoteSidecarTest {
    private lateinit var activity: MainActivity
    private lateinit var vm: SmbBrowserViewModel
    private val top = File(File(TestSupport.host("REMOTE_ROOT"), "dav-data"), FOLDER)

    @After
    fun removeFolder() {
        top.deleteRecursively()
    }

    companion object {
        const val FOLDER = "RemoteSidecar"
        const val GREEN = 0xff2e7d32.toInt()

        @BeforeClass
        @JvmStatic
        fun startHosts() = TestSupport.startHosts()
    }

    private fun views() = TestSupport.views(activity.window.decorView)

    /** The sizes of the bitmaps the shown image views hold, and "green" for a panel in the cover's colour. */
    private fun pictures() = views().filterIsInstance<ImageView>().filter { it.isShown }
        .mapNotNull { (it.drawable as? BitmapDrawable)?.bitmap?.let { b -> "${b.width}x${b.height}" } } +
        views().filter { it.isShown && (it.background as? ColorDrawable)?.color == GREEN }.map { "green" }

    private fun songs() = runBlocking { ViewModelProvider(activity)[LibraryViewModel::class.java].dao.getAllSongs() }.filter { it.filePath.contains(FOLDER) }

    @Test
    fun aWebDavSongShowsItsFolderCoverAndItsLyricsFile() {
        // an album folder with two songs, its cover and one song's lyrics; a folder with a bare song
        val album = File(top, "Album").apply { mkdirs() }
        TestSupport.wav(File(album, "Harbour Lights.wav"), 60)
        TestSupport.wav(File(album, "Low Tide.wav"), 60)
        File(album, "Harbour Lights.lrc").writeText("[00:00.50]Lanterns on the water\n[00:30.00]The ferry leaves at nine\n")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        File(album, "cover.png").writeBytes(png)
        TestSupport.wav(File(File(top, "Bare").apply { mkdirs() }, "Open Sea.wav"), 60)
        top.walk().forEach { it.setReadable(true, false) }

        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        vm = TestSupport.openRemoteMusic(activity)
        TestSupport.addRemoteServer(activity, vm, "WebDAV", "Dav", "127.0.0.1", TestSupport.host("DAV_PORT"), TestSupport.host("DAV_USER"), TestSupport.host("DAV_PASSWORD"), "/dav/$FOLDER")
        // the row's third button syncs
        TestSupport.syncRemoteServer(activity, vm, "Dav")
        assertEquals(3, songs().size)
        // the album's songs take the folder's cover
        assertEquals(listOf("Harbour Lights|cover.png", "Low Tide|cover.png", "Open Sea|null"), songs().map { "${it.title}|${it.coverArtPath?.substringAfterLast('/')}" }.sorted())

        val library = ViewModelProvider(activity)[LibraryViewModel::class.java]
        val player = activity.component.playbackController.get() as PlaybackController
        library.playAt(songs().sortedBy { it.title }, 0)
        tap(activity, activity.getString(R.string.nav_library))
        tap(activity, activity.getString(R.string.playlist_play_all))
        val why = { "${shown(activity)} ${pictures()} ${player.state.value.current?.title}" }
        // the lyrics file's lines while the song plays, beside its folder cover on a panel of its colour
        await(why = why) { player.player.isPlaying && shown(activity).containsAll(listOf("Lanterns on the water", "The ferry leaves at nine")) && pictures().containsAll(listOf("40x30", "green")) }
        // the next song shares the folder cover but has no lyrics file
        player.playAt(1)
        await(why = why) { player.state.value.current?.title == "Low Tide" && shown(activity).contains(activity.getString(R.string.lyric_none)) && "40x30" in pictures() }
        // a song with no sidecars: no lyrics and no cover
        player.playAt(2)
        await(why = why) { player.state.value.current?.title == "Open Sea" && shown(activity).contains(activity.getString(R.string.lyric_none)) && "40x30" !in pictures() && "green" !in pictures() }
    }
}
