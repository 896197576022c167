package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import com.cybenor.music.kt.MainActivity

/** What the screen tests share: waiting with the main looper's clock, reading and tapping the shown views, small songs. */
object TestSupport {
    /** Starts MainActivity on a device whose MediaStore holds [songs] (DeviceMediaStore rows). */
    fun startOn(vararg songs: Array<Any?>): MainActivity {
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, "media")
        DeviceMediaStore.rows.clear()
        DeviceMediaStore.rows.addAll(songs)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Moves the main looper's clock with real time until [done] holds (at most [seconds]); fails with [why]. */
    fun await(seconds: Long = 30, why: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
        while (!done() && System.nanoTime() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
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

    /** A mono 8-bit WAV of the given seconds at 4 kHz (larger songs stall in Robolectric's buffering). */
    fun wav(file: File, seconds: Int): File {
        val data = 4000 * seconds
        val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(4000).putInt(4000).putShort(1).putShort(8).put("data".toByteArray()).putInt(data)
        return file.apply { writeBytes(b.array()) }
    }
}
