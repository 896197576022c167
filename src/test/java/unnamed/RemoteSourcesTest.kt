package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.R
import java.io.File
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.TestSupport.host
import unnamed.TestSupport.idle

/**
 * Remote music sources from MainActivity's settings hub (remote music): profiles, their tests and
 * syncs against the hosts of tools/remote-hosts (apache2 WebDAV, samba) and the OpenList and
 * Subsonic stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
// a tablet: its rail holds the entry of the settings
@Config(qualifiers = "sw800dp-w800dp-h1280dp")
class RemoteSourcesTest {
    private lateinit var activity: MainActivity
    private lateinit var vm: SmbBrowserViewModel
    private val closeables = ArrayList<AutoCloseable>()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startHosts() = TestSupport.startHosts()

        val data get() = File(host("REMOTE_ROOT"), "dav-data")
    }

    @After
    fun stop() = closeables.forEach { it.close() }

    /** Moves the main looper's clock along with real time until done, at most 30 s. */
    private fun await(done: () -> Boolean) = TestSupport.await(30, { shown() }, done)

    private fun views() = TestSupport.views(activity.window.decorView)

    private fun shown(): List<String> = views().filterIsInstance<TextView>().filter { it !is EditText }.map { it.text.toString() }

    /** Taps the last view showing text, or the first one that takes clicks (a dialog's button). */
    private fun tap(text: String, firstClickable: Boolean = false) {
        idle()
        var v: View? = if (firstClickable) views().first { it is TextView && it.text.toString() == text && it.hasOnClickListeners() }
        else views().last { it is TextView && it.text.toString() == text }
        while (v != null && !v.performClick()) v = v.parent as? View
        idle()
    }

    /** The editor's fields in order (their labels are hidden), filled with values. */
    private fun fill(vararg values: String) {
        values.forEachIndexed { i, value -> views().filterIsInstance<EditText>()[i].setText(value); idle() }
    }

    /** A profile row's buttons: 0 enable, 1 test, 2 sync, 3 edit, 4 delete, 5 its fill-in dialog. */
    private fun rowAction(name: String, index: Int) {
        idle()
        val label = views().last { it is TextView && it.text.toString() == name }
        val row = label.parent as ViewGroup
        val start = row.indexOfChild(label)
        val buttons = (start until row.childCount).map { row.getChildAt(it) }.filterIsInstance<FrameLayout>()
        buttons[index].performClick()
        idle()
    }

    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        vm = ViewModelProvider(activity)[SmbBrowserViewModel::class.java]
        tap(activity.getString(R.string.Settings))
        tap(activity.getString(R.string.RemoteMusic))
        await { shown().contains(activity.getString(R.string.remote_add_server)) }
    }

    /** Adds a profile through the editor: its type pill, then its fields. */
    private fun addServer(type: String, vararg values: String) {
        tap(activity.getString(R.string.remote_add_server))
        tap(type)
        fill(*values)
        tap(activity.getString(R.string.OK))
        await { shown().contains(values[0]) }
    }

    private fun status(): String? = shown().firstOrNull { it.startsWith("连接成功") || it.startsWith("连接失败") || it.startsWith("失败") }

    /** Runs a profile's test and returns the status it shows. */
    private fun test(name: String): String {
        vm.status.value = null
        rowAction(name, 1)
        await { status() != null && !vm.busy.value }
        return status()!!
    }

    private fun subsonic() = SubsonicStandIn(data, "sonic", "sonicpass").also { closeables += it }

    @Test
    fun profilesAreAddedTestedEditedEnabledAndDeleted() {
        val sonic = subsonic()
        start()
        addServer("WebDAV", "Dav", "127.0.0.1", host("DAV_PORT"), host("DAV_USER"), host("DAV_PASSWORD"), "/dav/Music")
        addServer("Navidrome", "Sonic", "127.0.0.1", sonic.port().toString(), "sonic", "sonicpass")
        addServer("SMB", "Share", "127.0.0.1", host("SMB_PORT"), host("SMB_USER"), host("SMB_PASSWORD"), host("SMB_SHARE"), "", "")
        assertEquals(listOf("Dav|WebDAV|/dav/Music|true", "Sonic|Navidrome||true", "Share|SMB||true"),
            vm.servers.value.map { "${it.name}|${it.type}|${it.remotePath}|${it.enabled}" })
        assertEquals("连接成功：Standard /dav/Music", test("Dav"))
        assertEquals("连接成功：standin 0.1", test("Sonic"))
        // the share's root holds two folders
        assertEquals("连接成功：2 项", test("Share"))

        // a wrong password, once: the share refuses the login, and the corrected profile works again
        rowAction("Share", 3)
        fill("Share", "127.0.0.1", host("SMB_PORT"), host("SMB_USER"), "wrong")
        tap(activity.getString(R.string.OK))
        await { vm.servers.value.any { it.password == "wrong" } }
        val refused = test("Share")
        assertTrue(refused, refused.startsWith("连接失败：STATUS_LOGON_FAILURE"))
        rowAction("Share", 3)
        fill("Share 2", "127.0.0.1", host("SMB_PORT"), host("SMB_USER"), host("SMB_PASSWORD"))
        tap(activity.getString(R.string.OK))
        await { shown().contains("Share 2") }
        assertEquals("连接成功：2 项", test("Share 2"))
        assertEquals(3, vm.servers.value.size)

        // disabled, the profile stays with its flag off
        rowAction("Sonic", 0)
        await { vm.servers.value.first { it.name == "Sonic" }.enabled == false }
        // deleted from its row, without a dialog
        rowAction("Dav", 4)
        await { !shown().contains("Dav") }
        assertEquals(listOf("Sonic|false", "Share 2|true"), vm.servers.value.map { "${it.name}|${it.enabled}" })
    }

    private fun songs(): List<String> = runBlocking { ViewModelProvider(activity)[LibraryViewModel::class.java].dao.getAllSongs() }
        .map { "${it.title}|${it.filePath}" }.sorted()

    /** Runs a profile's sync and returns the status it shows. */
    private fun sync(name: String): String {
        vm.status.value = null
        rowAction(name, 2)
        await { vm.status.value != null && !vm.busy.value }
        return shown().first { it.startsWith("新增") || it.startsWith("失败") }
    }

    @Test
    fun webDavLibrarySyncsOneLevelAtATimeAndThroughOpenList() {
        val openList = OpenListStandIn(data, "admin", "listpass").also { closeables += it }
        start()
        addServer("WebDAV", "Dav", "127.0.0.1", host("DAV_PORT"), host("DAV_USER"), host("DAV_PASSWORD"), "/dav/Music")
        // apache refuses Depth: infinity, so the sync walks Music and Music/Live one level at a time
        assertEquals("新增 3，更新 0，移除 0，共 3", sync("Dav"))
        // the stored play URLs carry the profile's credentials, as the SMB proxy URLs do
        val dav = "http://" + host("DAV_USER") + ":" + host("DAV_PASSWORD") + "@127.0.0.1:" + host("DAV_PORT") + "/dav/Music/"
        assertEquals(listOf("Blue Hour|${dav}Blue%20Hour.wav", "Glass Road|${dav}Glass%20Road.wav", "Open Air|${dav}Live/Open%20Air.wav"), songs())
        assertEquals("新增 0，更新 3，移除 0，共 3", sync("Dav"))

        // OpenList: a wrong password fails the sync; with the right one its API lists the folder
        addServer("WebDAV", "List", "127.0.0.1", openList.port().toString(), "admin", "wrong", "/Music")
        assertEquals("失败：PROPFIND 与 OpenList 登录都不通", sync("List"))
        rowAction("List", 3)
        fill("List", "127.0.0.1", openList.port().toString(), "admin", "listpass", "/Music")
        tap(activity.getString(R.string.OK))
        await { vm.servers.value.any { it.password == "listpass" } }
        assertEquals("连接成功：OpenList ", test("List"))
        assertEquals("新增 2，更新 0，移除 0，共 2", sync("List"))
        assertEquals(5, songs().size)
        // its songs play from the signed links its API hands out
        assertTrue(songs().toString(), songs().any { it.startsWith("Glass Road|http://127.0.0.1:${openList.port()}/d/Music/Glass%20Road.wav?sign=") })
    }

    /** A temporary folder for a stand-in's data, removed after the test. */
    private fun tempDir(): File = kotlin.io.path.createTempDirectory("remote").toFile().also { dir -> closeables += AutoCloseable { dir.deleteRecursively() } }

    @Test
    fun openListSyncOfAFolderGoneFromTheServerFailsAndKeepsItsSongs() {
        val root = tempDir()
        File(data, "Music").copyRecursively(File(root, "Music"))
        val openList = OpenListStandIn(root, "admin", "listpass").also { closeables += it }
        start()
        addServer("WebDAV", "List", "127.0.0.1", openList.port().toString(), "admin", "listpass", "/Music")
        assertEquals("新增 2，更新 0，移除 0，共 2", sync("List"))
        // the folder is removed on the server: its listing answers an error, the stored songs stay
        File(root, "Music").deleteRecursively()
        val failed = sync("List")
        assertTrue(failed, failed.startsWith("失败："))
        assertEquals(listOf("Blue Hour", "Glass Road"), songs().map { it.substringBefore("|") })
    }

    @Test
    fun smbLibrarySyncs() {
        start()
        // a wrong password: samba refuses the login and nothing is written
        addServer("SMB", "Share", "127.0.0.1", host("SMB_PORT"), host("SMB_USER"), "wrong", host("SMB_SHARE"), "", "")
        val refused = sync("Share")
        assertTrue(refused, refused.startsWith("失败：STATUS_LOGON_FAILURE"))
        assertEquals(0, songs().size)
        rowAction("Share", 3)
        fill("Share", "127.0.0.1", host("SMB_PORT"), host("SMB_USER"), host("SMB_PASSWORD"))
        tap(activity.getString(R.string.OK))
        await { vm.servers.value.any { it.password == host("SMB_PASSWORD") } }
        // the whole share is walked; the songs play through the local proxy, by their smb:// address
        assertEquals("新增 3，更新 0，移除 0，共 3", sync("Share"))
        val share = "smb://${host("SMB_USER")}:${host("SMB_PASSWORD")}@127.0.0.1:${host("SMB_PORT")}/${host("SMB_SHARE")}/Music/"
        assertEquals(listOf("Blue Hour|${share}Blue%20Hour.wav", "Glass Road|${share}Glass%20Road.wav", "Open Air|${share}Live/Open%20Air.wav"),
            songs().map { it.substringBefore("|") + "|" + URLDecoder.decode(it.substringAfter("/smb/"), "UTF-8") })
        assertEquals("新增 0，更新 3，移除 0，共 3", sync("Share"))
    }

    @Test
    fun subsonicLibrarySyncs() {
        val sonic = subsonic()
        start()
        addServer("Navidrome", "Sonic", "127.0.0.1", sonic.port().toString(), "sonic", "wrong")
        assertEquals("失败：Wrong username or password", sync("Sonic"))
        rowAction("Sonic", 3)
        fill("Sonic", "127.0.0.1", sonic.port().toString(), "sonic", "sonicpass")
        tap(activity.getString(R.string.OK))
        await { vm.servers.value.any { it.password == "sonicpass" } }
        // two albums, three songs, with the server's tags; each plays from its stream URL
        assertEquals("新增 3，更新 0，移除 0，共 3", sync("Sonic"))
        val stored = runBlocking { ViewModelProvider(activity)[LibraryViewModel::class.java].dao.getAllSongs() }.sortedBy { it.title }
        assertEquals(listOf("Blue Hour|Nora Vale|Evening|1", "Glass Road|Nora Vale|Evening|1", "Open Air|The Pines|Live Set|1"),
            stored.map { "${it.title}|${it.artist}|${it.album}|${it.durationSeconds}" })
        assertTrue(stored[2].filePath, stored[2].filePath.startsWith("http://127.0.0.1:${sonic.port()}/rest/stream.view?id=%2FMusic%2FLive%2FOpen+Air.wav&u=sonic&t="))
        assertEquals("新增 0，更新 3，移除 0，共 3", sync("Sonic"))
    }

    /** A second-long WAV tagged in its LIST/INFO chunk with title, artist and album. */
    private fun taggedWav(file: File, title: String, artist: String, album: String) {
        file.parentFile.mkdirs()
        val fields = listOf("INAM" to title, "IART" to artist, "IPRD" to album)
            .map { (key, value) -> key to (value + "\u0000").toByteArray().let { if (it.size % 2 == 0) it else it + 0.toByte() } }
        val size = 4 + fields.sumOf { 8 + it.second.size }
        val list = ByteBuffer.allocate(8 + size).order(ByteOrder.LITTLE_ENDIAN).put("LIST".toByteArray()).putInt(size).put("INFO".toByteArray())
        fields.forEach { (key, value) -> list.put(key.toByteArray()).putInt(value.size).put(value) }
        val bytes = TestSupport.wav(file, 1).readBytes() + list.array()
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).putInt(4, bytes.size - 8)
        file.writeBytes(bytes)
    }

    @Test
    fun subsonicSyncKeepsSameTitledAlbumsOfTwoArtistsApart() {
        val root = tempDir()
        taggedWav(File(root, "Nora Vale/Greatest Hits/Blue Hour.wav"), "Blue Hour", "Nora Vale", "Greatest Hits")
        taggedWav(File(root, "The Pines/Greatest Hits/Open Air.wav"), "Open Air", "The Pines", "Greatest Hits")
        val sonic = SubsonicStandIn(root, "sonic", "sonicpass").also { closeables += it }
        start()
        addServer("Navidrome", "Sonic", "127.0.0.1", sonic.port().toString(), "sonic", "sonicpass")
        assertEquals("新增 2，更新 0，移除 0，共 2", sync("Sonic"))
        // the library's albums: one "Greatest Hits" per artist, each with its artist's song
        val library = ViewModelProvider(activity)[LibraryViewModel::class.java]
        await { library.albums.value.sumOf { it.songCount } == 2 }
        assertEquals(listOf("Greatest Hits|Nora Vale|1", "Greatest Hits|The Pines|1"),
            library.albums.value.map { "${it.title}|${it.artist}|${it.songCount}" }.sorted())
    }

    @Test
    fun browsesFoldersAndPicksAShare() {
        start()
        tap(activity.getString(R.string.remote_add_server))
        tap("SMB")
        // a wrong password: the server's shares can't be listed
        fill("Share", "127.0.0.1", host("SMB_PORT"), host("SMB_USER"), "wrong", "", "", "")
        tap(activity.getString(R.string.remote_browse_title))
        await { vm.browse.value?.loading == false }
        assertTrue(shown().toString(), shown().any { it.startsWith("浏览失败：") })
        activity.onBackPressed()
        idle()
        fill("Share", "127.0.0.1", host("SMB_PORT"), host("SMB_USER"), host("SMB_PASSWORD"), "", "", "")
        // without a share, the shares listed over IPC$ (itself left out), then the share's folders
        tap(activity.getString(R.string.remote_browse_title))
        await { vm.browse.value?.loading == false }
        assertEquals(listOf(host("SMB_SHARE")), vm.browse.value!!.entries.map { (it as RemoteEntry).name })
        assertTrue(shown().contains(activity.getString(R.string.remote_pick_share)))
        tap(host("SMB_SHARE"))
        await { vm.browse.value?.loading == false && vm.browse.value?.pickingShare == false }
        // the share's two folders by name, case aside
        assertEquals(listOf("demos", "Music"), vm.browse.value!!.entries.map { (it as RemoteEntry).name })
        tap("Music")
        await { vm.browse.value?.path == "\\Music" && vm.browse.value?.loading == false }
        assertEquals(listOf("Live"), vm.browse.value!!.entries.map { (it as RemoteEntry).name })
        assertEquals(3, vm.browse.value!!.fileCount)
        tap(activity.getString(R.string.remote_browse_pick))
        await { vm.browse.value == null }
        tap(activity.getString(R.string.OK))
        await { vm.servers.value.isNotEmpty() }
        val smb = vm.servers.value.single()
        assertEquals("music|\\Music", "${smb.share}|${smb.remotePath}")

        // a WebDAV folder: up from Music to the root, then into Music/Live
        tap(activity.getString(R.string.remote_add_server))
        fill("Dav", "127.0.0.1", host("DAV_PORT"), host("DAV_USER"), host("DAV_PASSWORD"), "/dav/Music")
        tap(activity.getString(R.string.remote_browse_title))
        await { vm.browse.value?.loading == false }
        assertEquals("/dav/Music|Live", vm.browse.value!!.let { it.path + "|" + it.entries.joinToString { e -> (e as RemoteEntry).name } })
        tap(activity.getString(R.string.remote_browse_up))
        await { vm.browse.value?.path == "/dav" && vm.browse.value?.loading == false }
        assertEquals(listOf("demos", "Music"), vm.browse.value!!.entries.map { (it as RemoteEntry).name })
        tap("Music")
        await { vm.browse.value?.path == "/dav/Music/" && vm.browse.value?.loading == false }
        tap("Live")
        await { vm.browse.value?.path == "/dav/Music/Live/" && vm.browse.value?.loading == false }
        assertEquals(0, vm.browse.value!!.entries.size)
        tap(activity.getString(R.string.remote_browse_pick))
        await { vm.browse.value == null }
        tap(activity.getString(R.string.OK))
        await { vm.servers.value.size == 2 }
        assertEquals("Dav|/dav/Music/Live/", vm.servers.value[1].let { it.name + "|" + it.remotePath })
    }

    /** Adds an SMB profile on the share's [folder] with [password]. */
    private fun addShareFolder(name: String, password: String, folder: String) =
        addServer("SMB", name, "127.0.0.1", host("SMB_PORT"), host("SMB_USER"), password, host("SMB_SHARE"), "", folder)

    @Test
    fun smbSyncWalksThePickedFolderOnly() {
        start()
        addShareFolder("Demos", "wrong", "\\demos")
        addShareFolder("Live", host("SMB_PASSWORD"), "\\Music\\Live")
        assertEquals(listOf("\\demos", "\\Music\\Live"), vm.servers.value.map { it.remotePath })
        val refused = sync("Demos")
        assertTrue(refused, refused.startsWith("失败：STATUS_LOGON_FAILURE"))
        // the folder's one song, kept by its smb:// address and played through the local proxy
        assertEquals("新增 1，更新 0，移除 0，共 1", sync("Live"))
        val url = songs().single().substringAfter("|")
        assertEquals("smb://${host("SMB_USER")}:${host("SMB_PASSWORD")}@127.0.0.1:${host("SMB_PORT")}/${host("SMB_SHARE")}/Music/Live/Open%20Air.wav",
            URLDecoder.decode(url.substringAfter("/smb/"), "UTF-8"))
        assertEquals("206|bytes 8-11/${File(data, "Music/Live/Open Air.wav").length()}|WAVE", get(url, "bytes=8-11"))
    }

    @Test
    fun aProfilesFillInRunsFromItsRow() {
        val dir = RemotePlaybackTest.folder("smb-data").also { closeables += AutoCloseable { it.deleteRecursively() } }
        start()
        addShareFolder(dir.name, host("SMB_PASSWORD"), "\\" + dir.name)
        addServer("WebDAV", "Dav", "127.0.0.1", host("DAV_PORT"), host("DAV_USER"), "wrong", "/dav/Music")
        assertEquals("新增 5，更新 0，移除 0，共 5", sync(dir.name))
        assertEquals("失败：PROPFIND 与 OpenList 登录都不通", sync("Dav"))
        // the dialog of the profile on its row: its fill-in reads the tags of the SMB songs from their files
        rowAction(dir.name, 5)
        assertTrue(shown().toString(), shown().containsAll(listOf(activity.getString(R.string.remote_backfill_start), dir.name)))
        vm.status.value = null
        tap(activity.getString(R.string.remote_backfill_start), true)
        await { vm.status.value is BackfillResult && !vm.busy.value }
        val stored = runBlocking { ViewModelProvider(activity)[LibraryViewModel::class.java].dao.getAllSongs() }
        assertEquals(listOf("Early Bus||", "Harbour Lights|Mara Quell|Coastline", "Low Tide|Mara Quell|Coastline", "Night Walk||", "Untagged||"),
            stored.map { "${it.title}|${it.artist}|${it.album}" }.sorted())
        assertTrue(shown().toString(), shown().contains("扫描 5，匹配 2，更新 2，跳过 3，失败 0"))
        // the row's delete takes the profile away at once
        rowAction("Dav", 4)
        await { !shown().contains("Dav") }
        assertEquals(listOf(dir.name), vm.servers.value.map { it.name })
    }

    /** The status, Content-Range and body of a GET with a Range header. */
    private fun get(url: String, range: String): String {
        val c = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("Range", range)
        val body = try { String(c.inputStream.readBytes(), Charsets.ISO_8859_1) } catch (e: java.io.IOException) { "" }
        return "${c.responseCode}|${c.getHeaderField("Content-Range")}|$body"
    }

    @Test
    fun remoteSongsPlayThroughThePlayer() {
        val sonic = subsonic()
        val openList = OpenListStandIn(data, "admin", "listpass").also { closeables += it }
        start()
        addServer("SMB", "Share", "127.0.0.1", host("SMB_PORT"), host("SMB_USER"), host("SMB_PASSWORD"), host("SMB_SHARE"), "", "")
        addServer("Navidrome", "Sonic", "127.0.0.1", sonic.port().toString(), "sonic", "sonicpass")
        addServer("WebDAV", "List", "127.0.0.1", openList.port().toString(), "admin", "listpass", "/Music")
        sync("Share"); sync("Sonic"); sync("List")
        TestSupport.withService { service ->
            val library = ViewModelProvider(activity)[LibraryViewModel::class.java]
            val player = service.controller
            assertTrue(player === library.controller)
            val all = runBlocking { library.dao.getAllSongs() }
            // the SMB songs through the local proxy, the Subsonic songs from their stream URLs, the
            // OpenList songs from their signed links: each second-long WAV is opened, read and played
            for (kind in listOf("/smb/", "/rest/stream.view", "/d/Music/")) {
                val list = all.filter { it.filePath.contains(kind) }.sortedBy { it.title }
                assertEquals(if (kind == "/d/Music/") 2 else 3, list.size)
                library.playAt(list, 1)
                await { player.state.value.let { it.playing && it.durationMs == 1000L && it.current!!.url.contains(kind) } }
            }
            assertTrue(openList.downloads.toString(), openList.downloads.contains("/Music/Glass Road.wav"))
            // the proxy answers byte ranges of the share's file; a file the share doesn't hold is no song
            val blue = all.first { it.filePath.contains("/smb/") && it.title == "Blue Hour" }.filePath
            val length = File(data, "Music/Blue Hour.wav").length()
            assertEquals("206|bytes 8-11/$length|WAVE", get(blue, "bytes=8-11"))
            assertEquals("206|bytes ${length - 2}-${length - 1}/$length|" + String(File(data, "Music/Blue Hour.wav").readBytes().takeLast(2).toByteArray(), Charsets.ISO_8859_1),
                get(blue, "bytes=${length - 2}-"))
            assertEquals("500|null|", get(blue.replace("Blue%2520Hour", "Gone"), "bytes=0-3"))
        }
    }
}
