package unnamed

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.R
import com.cybenor.music.kt.data.service.MediaPlaybackService
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.TestSupport.await
import unnamed.TestSupport.host
import unnamed.TestSupport.shown
import unnamed.TestSupport.tap

/**
 * Remote songs after a sync against tools/remote-hosts (apache2 WebDAV, samba): a WebDAV song
 * played through the media service with its profile's credentials, and the tags and covers read
 * from the remote files with range requests. The files lie in a folder of their own on the hosts.
 */
@RunWith(RobolectricTestRunner::class)
// a tablet: its rail holds the entry of the settings
@Config(qualifiers = "sw800dp-w800dp-h1280dp")
class RemotePlaybackTest {
    private lateinit var activity: MainActivity
    private lateinit var vm: SmbBrowserViewModel
    private val folders = ArrayList<File>()

    @After
    fun removeFolders() = folders.forEach { it.deleteRecursively() }

    companion object {
        const val FOLDER = "RemotePlayback"
        val covers = mapOf("Harbour Lights" to "png-cover-1".toByteArray(), "Low Tide" to "png-cover-2".toByteArray())

        @BeforeClass
        @JvmStatic
        fun startHosts() = TestSupport.startHosts()

        /**
         * The songs' folder on a host: two WAVs, two tagged MP4 files with covers and an untagged one.
         * The hosts hold it only while a test runs (an SMB sync walks the whole share, the stand-ins
         * serve the whole WebDAV folder).
         */
        fun folder(top: String): File {
            val dir = File(File(host("REMOTE_ROOT"), top), FOLDER).apply { mkdirs() }
            TestSupport.wav(File(dir, "Night Walk.wav"), 1)
            TestSupport.wav(File(dir, "Early Bus.wav"), 2)
            File(dir, "Harbour Lights.m4a").writeBytes(m4a("Harbour Lights", "Mara Quell", "Coastline", 2500, covers["Harbour Lights"]))
            File(dir, "Low Tide.m4a").writeBytes(m4a("Low Tide", "Mara Quell", "Coastline", 3200, covers["Low Tide"]))
            File(dir, "Untagged.m4a").writeBytes(m4a(null, null, null, 1500, null))
            dir.walk().forEach { it.setReadable(true, false) }
            return dir
        }

        private fun atom(type: String, vararg parts: ByteArray): ByteArray {
            val body = parts.fold(ByteArray(0)) { a, b -> a + b }
            val out = ByteArrayOutputStream()
            DataOutputStream(out).apply { writeInt(8 + body.size); write(type.toByteArray(Charsets.ISO_8859_1)); write(body) }
            return out.toByteArray()
        }

        private fun int(vararg v: Int): ByteArray = ByteArrayOutputStream().also { o -> DataOutputStream(o).apply { v.forEach { writeInt(it) } } }.toByteArray()

        /** An MP4 audio file's atoms: ftyp, and moov with its duration (mvhd) and its ilst tags and cover. */
        fun m4a(title: String?, artist: String?, album: String?, durationMs: Int, cover: ByteArray?): ByteArray {
            val tags = listOfNotNull(title?.let { "©nam" to it }, artist?.let { "©ART" to it }, album?.let { "©alb" to it })
                .map { (k, v) -> atom(k, atom("data", int(1, 0), v.toByteArray())) }
            val covr = listOfNotNull(cover?.let { atom("covr", atom("data", int(14, 0), it)) })
            val mvhd = atom("mvhd", int(0, 0, 0, 1000, durationMs), ByteArray(80))
            val ilst = atom("ilst", *(tags + covr).toTypedArray())
            return atom("ftyp", "M4A ".toByteArray(), int(0), "M4A mp42isom".toByteArray()) +
                atom("moov", mvhd, atom("udta", atom("meta", int(0), ilst))) + atom("mdat", ByteArray(64))
        }
    }

    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        vm = TestSupport.openRemoteMusic(activity)
    }

    private fun addServer(type: String, vararg values: String) = TestSupport.addRemoteServer(activity, vm, type, *values)

    /** Runs a profile's sync (the row's third button) and returns the status it shows. */
    private fun sync(name: String): String {
        vm.status.value = null
        TestSupport.idle()
        TestSupport.syncRemoteServer(activity, vm, name)
        return shown(activity).first { it.startsWith("新增") || it.startsWith("失败") }
    }

    private fun songs() = runBlocking { ViewModelProvider(activity)[LibraryViewModel::class.java].dao.getAllSongs() }.filter { it.filePath.contains(FOLDER) }

    @Test
    fun webDavSongPlaysWithItsProfilesCredentials() {
        folders += folder("dav-data")
        start()
        val dav = listOf("127.0.0.1", host("DAV_PORT"), host("DAV_USER"))
        // a wrong password: the folder can't be listed and nothing is stored
        addServer("WebDAV", "Dav", *dav.toTypedArray(), "wrong", "/dav/$FOLDER")
        assertEquals("失败：PROPFIND 与 OpenList 登录都不通", sync("Dav"))
        assertEquals(0, songs().size)
        addServer("WebDAV", "Dav 2", *dav.toTypedArray(), host("DAV_PASSWORD"), "/dav/$FOLDER")
        assertEquals("新增 5，更新 0，移除 0，共 5", sync("Dav 2"))

        val service = Robolectric.buildService(MediaPlaybackService::class.java).create()
        val media = TestSupport.connect(activity, service.get())
        try {
            val library = ViewModelProvider(activity)[LibraryViewModel::class.java]
            // the library's list from its first song; the controller's next goes on to the second
            library.playAt(songs().filter { it.title.endsWith(" Walk") || it.title.endsWith(" Bus") }.sortedBy { it.title }, 0)
            val why = { "${media.playbackState} ${media.playerError} ${media.mediaMetadata.title}" }
            await(why = why) { media.isPlaying && media.duration == 2000L && media.mediaMetadata.title == "Early Bus" }
            media.seekToNextMediaItem()
            await(why = why) { media.isPlaying && media.duration == 1000L && media.mediaMetadata.title == "Night Walk" }
            assertEquals(Player.STATE_READY, media.playbackState)
        } finally {
            media.release()
            service.destroy()
        }
    }

    @Test
    fun remoteSongsGetTagsAndCoversFromTheirFiles() {
        folders += folder("dav-data")
        folders += folder("smb-data")
        start()
        addServer("WebDAV", "Dav", "127.0.0.1", host("DAV_PORT"), host("DAV_USER"), host("DAV_PASSWORD"), "/dav/$FOLDER")
        addServer("SMB", "Share", "127.0.0.1", host("SMB_PORT"), host("SMB_USER"), host("SMB_PASSWORD"), host("SMB_SHARE"), "", "")
        sync("Dav")
        sync("Share")
        assertEquals(10, songs().size)

        vm.status.value = null
        tap(activity, activity.getString(R.string.remote_backfill_all))
        tap(activity, activity.getString(R.string.OK))
        await(why = { shown(activity) }) { vm.status.value is BackfillResult && !vm.busy.value }
        await(why = { songs().map { "${it.title}|${it.artist}|${it.album}|${it.durationSeconds}" } }) {
            songs().count { it.album == "Coastline" } == 4
        }
        val tagged = songs().map { "${if (it.filePath.contains("/smb/")) "smb" else "dav"}|${it.title}|${it.artist}|${it.album}|${it.durationSeconds}" }.sorted()
        assertEquals(listOf(
            "dav|Early Bus|||0", "dav|Harbour Lights|Mara Quell|Coastline|2", "dav|Low Tide|Mara Quell|Coastline|3", "dav|Night Walk|||0", "dav|Untagged|||0",
            "smb|Early Bus|||0", "smb|Harbour Lights|Mara Quell|Coastline|2", "smb|Low Tide|Mara Quell|Coastline|3", "smb|Night Walk|||0", "smb|Untagged|||0",
        ), tagged)

        tap(activity, activity.getString(R.string.remote_cover_fill))
        await(why = { songs().map { "${it.title}|${it.coverArtPath}" } }) { !vm.busy.value && songs().count { it.coverArtPath != null } == 4 }
        for (song in songs().filter { it.coverArtPath != null }) assertArrayEquals(covers[song.title], File(song.coverArtPath!!).readBytes())
    }
}
