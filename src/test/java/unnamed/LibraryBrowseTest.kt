package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

/**
 * The library's list screen (LibraryCategoryScreen, opened from the library tab) with its sort and
 * source chips, play-all and shuffle, album and artist pages, its search fields and the library
 * search the assistant shares; scanning chosen folders; song covers.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryBrowseTest {
    private lateinit var activity: MainActivity
    private lateinit var vm: LibraryViewModel

    /** Starts the program on a device whose MediaStore holds three songs in two albums, and scans it. */
    private fun start() {
        activity = TestSupport.startOn(
            DeviceMediaStore.row(1, "Song A", "Artist X", "Album 1", 200_000),
            DeviceMediaStore.row(2, "Song B", "Artist X", "Album 1", 180_000),
            DeviceMediaStore.row(3, "Song C", "Artist Y", "Album 2", 240_000),
        )
        vm = TestSupport.scan(activity)
    }

    /** Waits, moving the main looper's clock along with real time, until read() gives the expected value. */
    private fun <T> await(expected: T, read: () -> T) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30)
        while (read() != expected && System.nanoTime() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertEquals(expected, read())
    }

    private fun views(): List<TextView> = TestSupport.views(activity.contentView).filterIsInstance<TextView>()

    private fun songsShown() = views().filter { it !is EditText }.map { it.text.toString() }.filter { it.startsWith("Song") }

    /** Taps (or long-presses) the text once the screen an earlier tap opened has replaced the one it was on. */
    private fun tap(text: String, long: Boolean = false) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        await(true) { views().any { it.text.toString() == text } }
        var v: View? = views().last { it.text.toString() == text }
        while (v != null && !(if (long) v.performLongClick() else v.performClick())) v = v.parent as? View
    }

    private fun type(hint: Int, text: String) {
        await(true) { views().any { it is EditText && it.hint == activity.getString(hint) } }
        views().last { it is EditText && it.hint == activity.getString(hint) }.text = text
    }

    private fun openLibrary(section: Int) {
        tap(activity.getString(R.string.nav_library))
        tap(activity.getString(section))
    }

    private fun back() {
        activity.onBackPressed()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    @Test
    fun songsSortFilterPlayAllAndShuffle() {
        start()
        val playback = activity.component.playbackController.get() as PlaybackController
        openLibrary(R.string.lib_stat_songs)
        await(listOf("Song A", "Song B", "Song C")) { songsShown() }
        // a new sort field starts descending for durations; tapping it again turns it around
        tap(activity.getString(R.string.sort_duration))
        await(listOf("Song C", "Song A", "Song B")) { songsShown() }
        tap(activity.getString(R.string.sort_duration) + " \u2193")
        await(listOf("Song B", "Song A", "Song C")) { songsShown() }
        // no network songs: play all with nothing shown leaves the player alone
        tap(activity.getString(R.string.song_source_network))
        await(emptyList<String>()) { songsShown() }
        tap(activity.getString(R.string.playlist_play_all))
        assertEquals(0, playback.queue.items.size)
        tap(activity.getString(R.string.song_source_local))
        await(listOf("Song B", "Song A", "Song C")) { songsShown() }
        tap(activity.getString(R.string.playlist_play_all))
        assertEquals(listOf("Song B", "Song A", "Song C"), playback.queue.items.map { it.title })
        assertEquals("Song B", playback.state.value.current?.title)
        tap(activity.getString(R.string.shuffle_play))
        assertEquals(QueueMode.Shuffle, playback.queue.mode)
        assertEquals(setOf("Song A", "Song B", "Song C"), playback.queue.items.map { it.title }.toSet())
    }

    @Test
    fun aSongRowsMenuQueuesFavouritesAddsToAPlaylistAndShares() {
        start()
        val queue = (activity.component.playbackController.get() as PlaybackController).queue
        val overview = ViewModelProvider(activity)[QueueController::class.java]
        fun menu(song: String, action: Int) {
            tap(song, long = true)
            tap(activity.getString(action))
        }
        openLibrary(R.string.lib_stat_artists)
        tap("Artist Y")
        tap("Song C")
        back()
        back()
        tap(activity.getString(R.string.lib_stat_songs))
        // add to queue puts the song last, play next right after the one playing
        menu("Song B", R.string.song_menu_add_to_queue)
        assertEquals(listOf("Song C", "Song B"), queue.items.map { it.title })
        menu("Song A", R.string.song_menu_play_next)
        assertEquals("Song A", queue.items[queue.currentIndex + 1].title)
        assertEquals(3, queue.items.size)
        // the favourite toggle puts the song in 我喜欢 and takes it out again
        menu("Song A", R.string.notif_favorite_add)
        await(listOf("Song A")) { overview.favorites.value.map { it.title } }
        menu("Song A", R.string.notif_favorite_remove)
        await(emptyList<String>()) { overview.favorites.value.map { it.title } }
        // no playlist yet; one made by the assistant shows in the open menu and takes the song
        menu("Song B", R.string.song_menu_add_to_playlist)
        await(true) { views().any { it.text.toString() == activity.getString(R.string.song_menu_no_playlist) } }
        val resolver = activity.component.syncRepository.get() as MusicResolver
        fun tool(name: String, args: String) = runBlocking { resolver.tools.first { it.name == name }.execute(args) }
        val road = Regex("\"playlistId\":(\\d+)").find(tool("create_playlist", """{"name":"Road"}"""))!!.groupValues[1]
        tap("Road")
        await(true) { tool("get_playlist_songs", """{"playlist_id":$road}""").contains("Song B") }
        // share sends the song's audio to the chooser
        menu("Song A", R.string.song_menu_share)
        val chooser = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val songA = runBlocking { vm.dao.getAllSongs() }.first { it.title == "Song A" }
        assertEquals(Uri.parse(songA.filePath), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        // song info shows each song's own album, duration and file under its title, in the open menu
        for ((song, album, duration) in listOf(Triple("Song A", "Album 1", "03:20"), Triple("Song B", "Album 1", "03:00"))) {
            menu(song, R.string.song_menu_info)
            val file = runBlocking { vm.dao.getAllSongs() }.first { it.title == song }.filePath
            await(true) { views().map { it.text.toString() }.windowed(5).contains(listOf(song, "Artist X", album, duration, file)) }
            back()
        }
        // delete takes the song out of the list and the overview's count
        menu("Song B", R.string.Delete)
        await(false) { "Song B" in songsShown() }
        back()
        await(true) { views().any { it.text.toString() == activity.getString(R.string.playlist_count, 2) } }
    }

    @Test
    fun albumAndArtistPagesListTheirSongs() {
        start()
        val playback = activity.component.playbackController.get() as PlaybackController
        openLibrary(R.string.lib_stat_albums)
        tap("Album 2")
        await(listOf("Song C")) { songsShown() }
        back()
        back()
        tap(activity.getString(R.string.lib_stat_artists))
        tap("Artist X")
        await(listOf("Song A", "Song B")) { songsShown() }
        // the artist page lists the artist's album too; a song plays the page's songs from it
        await(true) { views().any { it.text.toString() == "Album 1" } }
        tap("Song B")
        assertEquals(listOf("Song A", "Song B"), playback.queue.items.map { it.title })
        assertEquals("Song B", playback.state.value.current?.title)
    }

    @Test
    fun overviewGivesItsFilterToTheSongsSectionOnly() {
        start()
        val overview = ViewModelProvider(activity)[QueueController::class.java]
        // the overview's network count: the songs section filtered to network songs, none here
        openLibrary(R.string.song_source_network)
        await(emptyList<String>()) { songsShown() }
        assertEquals(LibraryFilterMode.Network, overview.stateFlow.value)
        back()
        // the albums take no filter: the songs' one stays
        tap(activity.getString(R.string.lib_stat_albums))
        tap("Album 2")
        await(listOf("Song C")) { songsShown() }
        assertEquals(LibraryFilterMode.Network, overview.stateFlow.value)
        back()
        back()
        tap(activity.getString(R.string.lib_stat_songs))
        await(listOf("Song A", "Song B", "Song C")) { songsShown() }
        assertEquals(LibraryFilterMode.All, overview.stateFlow.value)
    }

    @Test
    fun searchFieldsAndTheSharedLibrarySearch() {
        start()
        openLibrary(R.string.lib_stat_songs)
        type(R.string.library_search_hint, "artist x")
        await(listOf("Song A", "Song B")) { songsShown() }
        type(R.string.library_search_hint, "  album 2 ")
        await(listOf("Song C")) { songsShown() }
        type(R.string.library_search_hint, "nothing like it")
        await(emptyList<String>()) { songsShown() }
        back()
        tap(activity.getString(R.string.lib_stat_artists))
        type(R.string.library_search_artist_hint, "y")
        await(listOf("Artist Y")) { views().map { it.text.toString() }.filter { it.startsWith("Artist") } }

        // the assistant's search_music tool runs the query MusicResolver uses
        val resolver = activity.component.syncRepository.get() as MusicResolver
        fun search(args: String) = runBlocking { resolver.tools.first { it.name == "search_music" }.execute(args) }
        val found = search("""{"keyword":"Album 1"}""")
        assertTrue(found, found.contains("Song A") && found.contains("Song B") && !found.contains("Song C"))
        assertTrue(search("""{"keyword":"  "}""").contains("请提供搜索关键词"))
    }

    /** A real PNG of the given size. */
    private fun png(width: Int, height: Int): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out)
        return out.toByteArray()
    }

    /** One ID3v2.3 frame. */
    private fun frame(id: String, body: ByteArray) = id.toByteArray() + java.nio.ByteBuffer.allocate(4).putInt(body.size).array() + byteArrayOf(0, 0) + body

    /** An MP3 file's head: an ID3v2.3 tag with the frames, then some audio bytes. */
    private fun mp3(vararg frames: ByteArray): ByteArray {
        val all = frames.fold(ByteArray(0)) { a, b -> a + b }
        val n = all.size
        val size = byteArrayOf((n shr 21 and 0x7F).toByte(), (n shr 14 and 0x7F).toByte(), (n shr 7 and 0x7F).toByte(), (n and 0x7F).toByte())
        return "ID3".toByteArray() + byteArrayOf(3, 0, 0) + size + all + ByteArray(4096) { 0x55 }
    }

    private fun text(id: String, value: String) = frame(id, byteArrayOf(0) + value.toByteArray(Charsets.ISO_8859_1))

    @Test
    fun coversFromFileUrlCachedRemoteCoverAndEmbeddedPicture() {
        start()
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        val files = mapOf("/cover.png" to png(40, 30), "/slow.png" to png(40, 30), "/song.mp3" to mp3(frame("APIC", byteArrayOf(0) + "image/png".toByteArray() + byteArrayOf(0, 3, 0) + png(20, 10))))
        server.createContext("/") { ex ->
            if (ex.requestURI.path == "/slow.png") Thread.sleep(1000)
            val data = files[ex.requestURI.path]
            if (data == null) ex.sendResponseHeaders(404, -1) else { ex.sendResponseHeaders(200, data.size.toLong()); ex.responseBody.write(data) }
            ex.close()
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            fun cover(remoteId: Int, primary: String?, secondary: String?) =
                CoverLoader(remoteId, 64, null, activity, primary, secondary).invokeSuspend(Unit) as android.graphics.Bitmap?
            val file = java.io.File(activity.filesDir, "cover.png").apply { writeBytes(png(80, 60)) }
            assertEquals(80, cover(0, file.path, null)?.width)
            assertEquals(40, cover(0, "$base/cover.png", null)?.width)
            // a remote song's cover saved by the cover fill, found by the song's remote id
            java.io.File(activity.filesDir, "remote_covers").apply { mkdirs() }.resolve("7.png").writeBytes(png(50, 50))
            assertEquals(50, cover(7, null, null)?.width)
            // the picture embedded in the song file's tag, when no cover file is set
            val embedded = cover(0, null, "$base/song.mp3")
            assertEquals(20, embedded?.width)
            // decoded covers are kept, and a song with a missing cover file falls back to its remote cover
            assertTrue(embedded === cover(0, null, "$base/song.mp3"))
            assertEquals(50, cover(7, java.io.File(activity.filesDir, "gone.png").path, null)?.width)
            assertEquals(null, cover(0, java.io.File(activity.filesDir, "gone.png").path, "$base/missing.mp3"))
            // a shown cover's load cancelled before it ends (a new song, or the cover left the screen) leaves its state as it was
            fun load(state: MutableStateHolder) = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default)
                .launch(block = CoverImages.Load(activity, "$base/slow.png", null, 0, 64, state) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            val cancelled = MutableStateHolder(null)
            load(cancelled).apply { Thread.sleep(300); cancel() }
            val kept = MutableStateHolder(null)
            load(kept)
            TestSupport.await(10) { kept.getValue() != null }
            assertEquals(listOf(null, 40), listOf(cancelled.getValue(), (kept.getValue() as android.graphics.Bitmap?)?.width))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun scanSourcesAndFoldersChooseWhatAScanReads() {
        start()
        val scan = ViewModelProvider(activity)[MediaScanViewModel::class.java]
        fun state() = scan.state.value as FolderUiState
        fun library() = runBlocking { vm.dao.getAllSongs() }.map { "${it.title}|${it.artist}|${it.album}" }.sorted()
        assertEquals(listOf(true, false, 0), listOf(state().mediaStoreEnabled, state().safScanEnabled, state().folders.size))
        val music = java.io.File(activity.filesDir, "Music").apply { mkdirs() }
        music.resolve("one.mp3").writeBytes(mp3(text("TIT2", "Folder Song 1"), text("TPE1", "Artist F"), text("TALB", "Album F")))
        music.resolve("more").apply { mkdirs() }.resolve("two.mp3").writeBytes(mp3(text("TIT2", "Folder Song 2"), text("TPE1", "Artist F"), text("TALB", "Album F")))
        music.resolve("notes.txt").writeText("not music")

        // the add-folder dialog's confirm: trailing slash and spaces dropped; the same folder again is refused
        val dialog = StateFactory.mutableStateOf(true)
        LambdaDispatcher(scan, dialog, 14.toByte()).invoke(music.path + "/ ")
        assertEquals(listOf(music.path), state().folders)
        assertEquals(false, dialog.value)
        LambdaDispatcher(scan, dialog, 14.toByte()).invoke(music.path)
        assertEquals(listOf(music.path), state().folders)
        assertTrue(state().duplicateFolder)

        // folders only: the scan reads the folder's audio files and drops the MediaStore songs
        scan.setSafScan(true)
        scan.setMediaStore(false)
        assertEquals(listOf(false, true), listOf(state().mediaStoreEnabled, state().safScanEnabled))
        runBlocking { vm.rescan() }
        assertEquals(listOf("Folder Song 1|Artist F|Album F", "Folder Song 2|Artist F|Album F"), library())
        assertEquals(music.resolve("one.mp3").path, runBlocking { vm.dao.getAllSongs() }.first { it.title == "Folder Song 1" }.filePath)

        // the folder removed and MediaStore back on: the next scan reads MediaStore alone
        scan.removeFolder(music.path)
        scan.setMediaStore(true)
        assertEquals(0, state().folders.size)
        runBlocking { vm.rescan() }
        assertEquals(listOf("Song A|Artist X|Album 1", "Song B|Artist X|Album 1", "Song C|Artist Y|Album 2"), library())
    }
}
