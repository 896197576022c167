package unnamed

import android.app.WallpaperColors
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper

/** The theme the screen uses follows the system's night mode and the appearance page's monet background. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppearanceTest.WallpaperColorsShadow::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppearanceTest {
    /** The system's wallpaper: the bitmap that is set, and the colours computed from it. */
    @Implements(WallpaperManager::class)
    class WallpaperColorsShadow {
        @Implementation
        fun setBitmap(bitmap: Bitmap?, visibleCrop: Rect?, allowBackup: Boolean, which: Int): Int {
            wallpaper = bitmap
            return 1
        }

        @Implementation
        fun getWallpaperColors(which: Int): WallpaperColors? = wallpaper?.let { WallpaperColors.fromBitmap(it) }

        companion object {
            var wallpaper: Bitmap? = null
        }
    }

    private lateinit var activity: MainActivity

    private fun start() {
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, "media")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await { find(activity.getString(R.string.Settings)) != null }
    }

    /** Moves the main looper's clock with real time until [done] holds (at most 20 s). */
    private fun await(why: () -> Any? = { null }, done: () -> Boolean) = TestSupport.await(20, why, done)

    private fun find(text: String) = TestSupport.find(activity, text)

    private fun tap(text: String) = TestSupport.tap(activity, text)

    /** The colours provided to the screen's nodes. */
    private fun scheme(): ThemeColors {
        val field = ComposeView::class.java.getDeclaredField("rootNodes").apply { isAccessible = true }
        fun walk(nodes: List<LayoutNode>): ThemeColors? {
            for (node in nodes) {
                (node.locals?.get(ThemeLocals.LOCAL_COLORS) as? ThemeColors)?.let { return it }
                walk(node.children)?.let { return it }
            }
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return walk(field.get(activity.contentView) as List<LayoutNode>)!!
    }

    private fun textColors(): Set<Int> {
        val out = HashSet<Int>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) out += v.currentTextColor
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.contentView)
        return out
    }

    private fun hue(color: Long): Float = FloatArray(3).also { Color.colorToHSV(color.toInt(), it) }[0]

    @Test
    fun themeFollowsNightModeAndTheMonetBackgroundChosenOnTheAppearancePage() {
        // no wallpaper colours yet: choosing monet keeps the fixed light scheme
        WallpaperColorsShadow.wallpaper = null
        start()
        assertSame(ColorPalettes.LIGHT_SCHEME, scheme())
        assertTrue(textColors().contains(0xff1a1d24.toInt()))
        tap(activity.getString(R.string.Settings))
        tap(activity.getString(R.string.settings_appearance))
        tap(DiscoverBgMode.MONET.name)
        assertSame(ColorPalettes.LIGHT_SCHEME, scheme())
        // a green wallpaper: the stored choice gives its colours on the next start
        val wallpaper = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff2e7d32.toInt()) }
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(wallpaper)
        start()
        val green = scheme()
        assertNotSame(ColorPalettes.LIGHT_SCHEME, green)
        assertEquals(123f, hue((green.colors[0] as GradientStop).color), 8f)
        // frosted on the page: back to the fixed scheme at once, monet again: the wallpaper's
        tap(activity.getString(R.string.Settings))
        tap(activity.getString(R.string.settings_appearance))
        tap(DiscoverBgMode.FROSTED.name)
        await { scheme() === ColorPalettes.LIGHT_SCHEME }
        tap(DiscoverBgMode.MONET.name)
        await { scheme() !== ColorPalettes.LIGHT_SCHEME }
        // night mode: the dark scheme from the same wallpaper, with white text
        RuntimeEnvironment.setQualifiers("+night")
        start()
        val night = scheme()
        assertTrue(textColors().contains(0xffffffff.toInt()))
        assertEquals(0xffffffffL, night.textPrimary)
        assertEquals(123f, hue((night.colors[0] as GradientStop).color), 8f)
    }

    /** A two-minute silent WAV file with a cover file of one colour beside it (none when [cover] is null). */
    private fun song(id: Int, cover: Int?): PlaybackItem {
        val file = TestSupport.wav(java.io.File(activity.filesDir, "song$id.wav"), 120)
        val art = java.io.File(activity.filesDir, "cover$id.png")
        if (cover != null) art.outputStream().use {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(cover) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return PlaybackItem(id, "Song $id", "Artist", "Album", 120, file.path, 0L, 0, 0, 0, null, art.path)
    }

    /** The colours (rgb) of the plain backgrounds on the screen. */
    private fun backgrounds(): Set<Int> {
        val out = HashSet<Int>()
        fun walk(v: View) {
            (v.background as? android.graphics.drawable.ColorDrawable)?.let { out += it.color and 0xffffff }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.contentView)
        return out
    }

    @Test
    fun backgroundTakesTheColourOfThePlayingSongsCover() {
        start()
        TestSupport.withService {
            val controller = androidx.lifecycle.ViewModelProvider(activity)[DrawerController::class.java].controller
            val accent = (ColorPalettes.LIGHT_SCHEME.accent and 0xffffff).toInt()
            assertTrue(backgrounds().contains(accent))
            // a red cover, then a blue one; a song whose cover file is missing falls back to the accent
            controller.playListAt(0, listOf(song(1, 0xffc62828.toInt()), song(2, 0xff1565c0.toInt()), song(3, null)))
            await({ "${controller.state.value.current?.title} ${backgrounds().map { Integer.toHexString(it) }}" }) { backgrounds().contains(0xc62828) }
            controller.playNext()
            await { backgrounds().contains(0x1565c0) && !backgrounds().contains(0xc62828) }
            controller.playNext()
            await { controller.state.value.current?.id == 3 && backgrounds().contains(accent) && !backgrounds().contains(0x1565c0) }
        }
    }
}
