package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Properties
import java.util.concurrent.TimeUnit
import androidx.lifecycle.ViewModelProvider
import androidx.media3.session.MediaController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.R
import com.cybenor.music.kt.data.service.MediaPlaybackService

/** What the screen tests share: waiting with the main looper's clock, reading and tapping the shown views, small songs. */
object TestSupport {
    /** Starts MainActivity on a device whose MediaStore holds [songs] (DeviceMediaStore rows). */
    fun startOn(vararg songs: Array<Any?>): MainActivity {
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, "media")
        DeviceMediaStore.rows.clear()
        DeviceMediaStore.rows.addAll(songs)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Starts MainActivity, then puts [songs] (title to seconds) on the device as WAV files, kept in [files] by their MediaStore id. */
    fun startOnWavs(files: MutableMap<Long, File>, vararg songs: Pair<String, Int>): MainActivity {
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        DeviceMediaStore.rows.clear()
        songs.forEachIndexed { i, (title, seconds) ->
            files[i + 1L] = wav(File(activity.filesDir, "device${i + 1}.wav"), seconds)
            DeviceMediaStore.rows += DeviceMediaStore.row(i + 1L, title, "Artist", "Album", seconds * 1000L)
        }
        return activity
    }

    /** The library screen's view model, after it scanned the device as the screen does. */
    fun scan(activity: MainActivity): LibraryViewModel =
        ViewModelProvider(activity)[LibraryViewModel::class.java].also { runBlocking { it.rescan() } }

    /** A MediaController connected to [service]'s session, as the system's media controls connect. */
    fun connect(context: Context, service: MediaPlaybackService): MediaController {
        val future = MediaController.Builder(context, service.mediaSession.token).buildAsync()
        await { future.isDone }
        return future.get()
    }

    /** Runs [block] while MediaPlaybackService runs; media3 keeps its session in a static map, so the service goes at the end. */
    fun <T> withService(block: (MediaPlaybackService) -> T): T {
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create()
        try {
            return block(service.get())
        } finally {
            service.destroy()
        }
    }

    /** MediaPlaybackService created as the system would and a MediaController on its session; [stop] after each test. */
    class ConnectedService {
        var running: ServiceController<MediaPlaybackService>? = null
        var media: MediaController? = null

        fun start(context: Context) {
            running = Robolectric.buildService(MediaPlaybackService::class.java).create()
            media = connect(context, running!!.get())
        }

        fun stop() {
            media?.release()
            // media3 allows one session per id in the process
            running?.destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** A temporary folder that WebPagesStandIn serves; [close] stops the server and removes the folder. */
    class ServedFolder(prefix: String) {
        val dir: File = kotlin.io.path.createTempDirectory(prefix).toFile()
        val web = WebPagesStandIn(dir)

        fun close() {
            web.close()
            dir.deleteRecursively()
        }
    }

    /** The ports and credentials of the hosts that tools/remote-hosts sets up (apache2 WebDAV, samba). */
    val hosts = Properties()

    fun startHosts() {
        File("tools/remote-hosts.env").reader().use { hosts.load(it) }
        assertEquals(0, ProcessBuilder("tools/remote-hosts").inheritIO().start().waitFor())
    }

    fun host(key: String): String = hosts.getProperty(key)

    /** Lets the main looper run a few short steps with real time. */
    fun idle() = repeat(5) { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); Thread.sleep(5) }

    /** Opens the remote music page from the settings (a tablet's rail holds their entry); the page's view model. */
    fun openRemoteMusic(activity: MainActivity): SmbBrowserViewModel {
        val vm = ViewModelProvider(activity)[SmbBrowserViewModel::class.java]
        tap(activity, activity.getString(R.string.Settings))
        tap(activity, activity.getString(R.string.RemoteMusic))
        await { shown(activity).contains(activity.getString(R.string.remote_add_server)) }
        return vm
    }

    /** Adds a remote profile through the editor: its type pill, then its fields in order. */
    fun addRemoteServer(activity: MainActivity, vm: SmbBrowserViewModel, type: String, vararg values: String) {
        tap(activity, activity.getString(R.string.remote_add_server))
        tap(activity, type)
        values.forEachIndexed { i, value -> views(activity.window.decorView).filterIsInstance<EditText>()[i].setText(value); idle() }
        tap(activity, activity.getString(R.string.OK))
        await { vm.servers.value.any { it.name == values[0] } }
    }

    /** Runs a remote profile's sync (the row's third button) until it ends. */
    fun syncRemoteServer(activity: MainActivity, vm: SmbBrowserViewModel, name: String) {
        val label = views(activity.window.decorView).last { it is TextView && it.text.toString() == name }
        val row = label.parent as ViewGroup
        (row.indexOfChild(label) until row.childCount).map { row.getChildAt(it) }.filterIsInstance<FrameLayout>()[2].performClick()
        await(why = { shown(activity) }) { vm.status.value != null && !vm.busy.value }
    }

    /** Moves the main looper's clock with real time until [done] holds (at most [seconds]); fails with [why]. */
    fun await(seconds: Long = 30, why: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
        // the clock moves at least once, as between two taps (see PlaybackTestBase.await)
        do {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        } while (!done() && System.nanoTime() < end)
        assertTrue(why().toString(), done())
    }

    /** The texts of the shown views under [root], in order (text fields left out). */
    fun texts(root: View?): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v !is EditText) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let { walk(it) }
        return out
    }

    fun shown(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The last shown view with this text or description. */
    fun find(activity: Activity, text: String): View? {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        return found.lastOrNull { it.isShown && ((it as? TextView)?.text?.toString() ?: it.contentDescription?.toString()) == text }
    }

    /** Taps the last shown view with this text or description, or the clickable it is in. */
    fun tap(activity: Activity, text: String) {
        await(why = { shown(activity) }) { find(activity, text) != null }
        var v: View? = find(activity, text)
        while (v != null && !v.performClick()) v = v.parent as? View
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }

    /** Presses back and lets the main looper run 50 ms. */
    fun back(activity: Activity) {
        activity.onBackPressed()
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }

    /** Every view under [root], depth first. */
    fun views(root: View): List<View> {
        val all = ArrayList<View>()
        fun collect(v: View) {
            all += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        return all
    }

    /** Types into the [index]th shown text field. */
    fun type(activity: Activity, text: String, index: Int = 0) {
        views(activity.window.decorView).filterIsInstance<EditText>().filter { it.isShown }[index].setText(text)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }

    /** A mono WAV of the given seconds, by default 8-bit at 4 kHz (larger songs stall in Robolectric's buffering). */
    fun wav(file: File, seconds: Int, rate: Int = 4000, bits: Int = 8): File {
        val data = rate * bits / 8 * seconds
        val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(rate).putInt(rate * bits / 8).putShort((bits / 8).toShort()).putShort(bits.toShort()).put("data".toByteArray()).putInt(data)
        // silence: 8-bit samples are unsigned, their midpoint 128
        if (bits == 8) while (b.hasRemaining()) b.put(128.toByte())
        return file.apply { writeBytes(b.array()) }
    }
}
