package unnamed

import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.R
import java.io.File
import java.util.Random
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The song download queue, from MainActivity's downloads settings, against a local file host. */
@RunWith(RobolectricTestRunner::class)
class DownloadQueueTest {
    private val served = TestSupport.ServedFolder("files")
    private val site = served.dir
    private val web = served.web

    @After
    fun stop() = served.close()

    private fun file(name: String, kib: Int): ByteArray =
        ByteArray(kib * 1024).also { Random(kib.toLong()).nextBytes(it); File(site, name).writeBytes(it) }

    @Test
    fun queuedDownloadsRunWithTheSetConcurrencyAndSpeedAndLargeFilesComeByRanges() = runBlocking {
        val a = file("a.mp3", 700)
        val b = file("b.flac", 300)
        val c = file("c.mp3", 40)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun tap(text: String) = TestSupport.tap(activity, text)
        fun shown() = TestSupport.shown(activity)

        // The downloads page: three at once and no speed limit at first; one at once, 512 KiB/s.
        tap(activity.getString(R.string.Settings))
        tap(activity.getString(R.string.settings_downloads))
        TestSupport.await(why = { shown() }) { shown().containsAll(listOf("0", "3")) }
        // with the size and folder of the downloaded files
        TestSupport.await(why = { shown() }) { File(activity.getExternalFilesDir(null), "downloads").absolutePath in shown() }
        for (next in listOf("4", "5", "1")) {
            tap(shown().last { it in listOf("3", "4", "5") })
            TestSupport.await(why = { shown() }) { next in shown() }
        }
        tap("0")
        tap("256")
        TestSupport.await(why = { shown() }) { "512" in shown() }

        val manager = activity.component.fileStore.get() as DownloadCacheManager
        fun running() = manager.flowState.value.count { it.status == DownloadStatus.Running }
        val started = System.nanoTime()
        manager.enqueue(DownloadRequest(1, "Song A", web.url("a.mp3")))
        manager.enqueue(DownloadRequest(2, "Song B", web.url("b.flac")))
        manager.enqueue(DownloadRequest(3, "Song C", web.url("c.mp3")))
        // A file the host lacks and a link that is not http fail without leaving a file.
        manager.enqueue(DownloadRequest(4, "Gone", web.url("gone.mp3")))
        manager.enqueue(DownloadRequest(5, "Ftp", "ftp://example.org/x.mp3"))

        // One runs at a time until the limit goes up to two, while the first is still running.
        var most = 0
        TestSupport.await { most = maxOf(most, running()); manager.flowState.value.any { it.status == DownloadStatus.Running && it.done >= 100 * 1024 } }
        assertEquals(1, most)
        tap("1")
        most = 0
        TestSupport.await(why = { manager.flowState.value }) {
            most = maxOf(most, running())
            manager.flowState.value.size == 5 && manager.flowState.value.none { it.status == DownloadStatus.Running }
        }
        val seconds = (System.nanoTime() - started) / 1e9
        assertEquals(2, most)

        val byId = manager.flowState.value.associateBy { it.id }
        assertEquals(listOf(DownloadStatus.Done, DownloadStatus.Done, DownloadStatus.Done, DownloadStatus.Failed, DownloadStatus.Failed), (1..5).map { byId[it]!!.status })
        assertEquals(listOf(a.size.toLong(), b.size.toLong(), c.size.toLong()), (1..3).map { byId[it]!!.done })
        val dir = File(activity.getExternalFilesDir(null), "downloads")
        assertTrue(File(dir, "Song A.mp3").readBytes().contentEquals(a))
        assertTrue(File(dir, "Song B.flac").readBytes().contentEquals(b))
        assertTrue(File(dir, "Song C.mp3").readBytes().contentEquals(c))
        assertEquals(listOf("Song A.mp3", "Song B.flac", "Song C.mp3"), dir.list()!!.sorted())
        // 1040 KiB at 512 KiB/s, shared by the downloads running together; the writer waits before
        // each piece, so the last range (256 KiB) of each of the two running at the end is not waited out.
        assertTrue("took $seconds s", seconds > (1040 - 2 * 256) / 512.0)
        // Files larger than one range (256 KiB) come in several range requests.
        fun requests(path: String) = web.requests.count { it.endsWith(" /$path") }
        assertEquals(listOf(3, 2, 1), listOf(requests("a.mp3"), requests("b.flac"), requests("c.mp3")))
        // Each finished download is recorded with its size.
        TestSupport.await { runBlocking { manager.database.libraryDao().getAllCachedSongs().size == 3 } }
        val rows = manager.database.libraryDao().getAllCachedSongs().associate { it.songId to it.fileSize }
        assertEquals(mapOf(1 to a.size.toLong(), 2 to b.size.toLong(), 3 to c.size.toLong()), rows)
        assertFalse(File(dir, "Gone.mp3").exists())
    }
}
