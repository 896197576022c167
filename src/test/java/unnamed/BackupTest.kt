/*
 * Builds a library through the assistant's tools and raw SQL (playlists, favourites, plays, artist
 * facts, covers, memories, AI configs, chat messages), backs up every section into a zip, wipes
 * that state, and restores a chosen subset into a rescanned library. The page's buttons are
 * invoked through ActionDispatcher and BranchingTask with a kind byte, and the picked sections are
 * or-ed bits in page.activeCount. The create and restore helpers block on the page's lastBackup,
 * progress and error states until the background work reports. Results are checked against rows
 * read back by SQL and the section sizes in backup.json.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.data.db.CybeNorDatabase
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The backup page from MainActivity: create a backup of the picked sections and restore one. */
@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private lateinit var activity: MainActivity
    private lateinit var library: LibraryViewModel

    private fun await(done: () -> Boolean) = TestSupport.await(done = done)

    /**
     * Picks the resolver's tool by exact name and runs it on a JSON argument string; an unknown
     * name makes first throw NoSuchElementException.
     */
    private fun tool(name: String, args: String): String {
        val resolver = activity.component.syncRepository.get() as MusicResolver
        return runBlocking { resolver.tools.first { it.name == name }.execute(args) }
    }

    /**
     * Each row becomes its columns joined by "|", with SQL nulls as empty text, so a two-column
     * row reads like "Mix|Song B".
     */
    private fun rows(sql: String): List<String> {
        val db = (activity.component.database.get() as CybeNorDatabase).openHelper.readableDatabase
        return db.query(sql).use { c ->
            val out = ArrayList<String>()
            while (c.moveToNext()) out += (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "" }
            out
        }
    }

    /**
     * Writes go straight to the database, past any DAO, to plant or wipe rows the tools do not
     * cover.
     */
    private fun exec(sql: String) = (activity.component.database.get() as CybeNorDatabase).openHelper.writableDatabase.execSQL(sql)

    /** The backup page's buttons: select all (kind 6) and create (kind 5). */
    private fun pageAction(page: FileImporter, kind: Int) =
        ActionDispatcher(0, page, FileImporter::class.java, "", "", 0, kind.toByte()).invoke()

    private fun create(page: FileImporter): File {
        // Clearing lastBackup first makes the wait below end on this backup rather than a file
        // left by an earlier call.
        page.lastBackup.value = null
        pageAction(page, 5)
        await { page.lastBackup.value != null }
        return page.lastBackup.value as File
    }

    /** The restore dialog's confirm button on the chosen file; the dialog state is cleared. */
    private fun restore(page: FileImporter, file: File) {
        // Cleared for the same reason; the wait then ends when progress reaches 100 percent or an
        // error is set, so a failed restore also returns.
        page.progress.value = null
        val dialog = StateFactory.mutableStateOf(file)
        BranchingTask(page, dialog, file, 3.toByte()).invoke()
        // Confirming must clear the dialog state at once, before any background work finishes.
        assertEquals(null, dialog.value)
        await { (page.progress.value as BackupProgress?)?.percent == 100 || page.error.value != null }
    }

    @Test
    fun backupOfPickedSectionsRestoresIntoAFreshLibrary() {
        activity = TestSupport.startOn(
            DeviceMediaStore.row(1, "Song A", "Artist X", "Album 1", 200_000),
            DeviceMediaStore.row(2, "Song B", "Artist X", "Album 1", 180_000),
            DeviceMediaStore.row(3, "Song C", "Artist Y", "Album 2", 150_000),
        )
        library = TestSupport.scan(activity)
        // Songs are keyed by title, which is unique in this fixture.
        val ids = runBlocking { library.dao.getAllSongs() }.associate { it.title to it.id }

        // the library the user has: two playlists, two favourites, plays, artist facts, covers, memories
        val mix = Regex("\"playlistId\":(\\d+)").find(tool("create_playlist", """{"name":"Mix"}"""))!!.groupValues[1]
        // The new playlist's id is read out of the tool's JSON reply with a regex.
        val road = Regex("\"playlistId\":(\\d+)").find(tool("create_playlist", """{"name":"Road"}"""))!!.groupValues[1]
        // Song B goes in before Song A, so the restored positions must keep that order, not the
        // title order.
        for (song in listOf("Song B", "Song A")) tool("add_song_to_playlist", """{"playlist_id":$mix,"song_id":${ids[song]}}""")
        tool("add_song_to_playlist", """{"playlist_id":$road,"song_id":${ids["Song C"]}}""")
        tool("toggle_favorite", """{"song_id":${ids["Song A"]}}""")
        tool("toggle_favorite", """{"song_id":${ids["Song C"]}}""")
        exec("INSERT INTO PlayHistory (SongId, PlayedAt, PlayCount) VALUES (${ids["Song A"]}, 1000, 3), (${ids["Song B"]}, 2000, 1)")
        exec("UPDATE Artists SET Region = 'JP', Description = 'city pop' WHERE Name = 'Artist X'")
        val covers = File(activity.filesDir, "artist_covers").apply { mkdirs() }
        // Artist X's cover is a jpg and Artist Y's a png; the zip check below lists both under
        // covers/ with a .jpg name.
        File(covers, DateFormats.toCoverKey("Artist X") + ".jpg").writeBytes(byteArrayOf(1, 2, 3))
        File(covers, DateFormats.toCoverKey("Artist Y") + ".png").writeBytes(byteArrayOf(4, 5))
        val memory = activity.component.memoryManager.get() as MemoryManager
        runBlocking {
            memory.addMemory(7, "likes city pop", "preference")
            memory.addMemory(5, "listens at night", "habit")
        }
        val configs = AssistantModule.llmConfigStore(activity.component)
        configs.saveConfigs(listOf(AiConfig(name = "main", model = "m1"), AiConfig(name = "spare", model = "m2")))
        configs.setCurrentConfig("spare")
        exec("INSERT INTO ChatMessageRecord (Role, Content, Timestamp) VALUES ('user', 'play jazz', 10), ('assistant', 'playing', 11)")

        val page = ViewModelProvider(activity)[FileImporter::class.java]
        pageAction(page, 6)
        // Select all sets every one of eight bits: 255.
        assertEquals(255, page.activeCount.value)
        val full = create(page)
        assertEquals(File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "CybeNorMusic"), full.parentFile)
        val json = ZipFile(full).use { zip ->
            val names = zip.entries().toList().map { it.name }.sorted()
            assertEquals(listOf("backup.json", "covers/" + DateFormats.toCoverKey("Artist X") + ".jpg", "covers/" + DateFormats.toCoverKey("Artist Y") + ".jpg"), names)
            Json.parseToJsonElement(zip.getInputStream(zip.getEntry("backup.json")).readBytes().toString(Charsets.UTF_8)).jsonObject
        }
        // Mix holds 2 songs and Road 1, so 3 playlist songs; 2 favourites and the 2 inserted play
        // rows.
        assertEquals(listOf(2, 3, 2, 2), listOf("playlists", "playlistSongs", "favorites", "playHistory").map { (json[it] as JsonArray).size })
        assertTrue(json.toString(), json.toString().contains("city pop"))

        // the library is lost: cleared and scanned again (songs get new ids), covers and memories gone
        BranchingTask(ViewModelProvider(activity)[MediaScanViewModel::class.java], StateFactory.mutableStateOf(true), activity, 16.toByte()).invoke()
        // The clear runs in the background; its toast marks that it has finished.
        await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == activity.getString(com.cybenor.music.kt.R.string.local_clear_library) }
        for (id in listOf(mix, road)) tool("delete_playlist", """{"playlist_id":$id}""")
        exec("DELETE FROM PlayHistory")
        exec("DELETE FROM Favorites")
        covers.deleteRecursively()
        runBlocking { memory.saveMemories(emptyList()) }
        configs.saveConfigs(emptyList())
        exec("DELETE FROM ChatMessageRecord")
        // After the rescan the songs get new ids, so the restore cannot rely on the ids stored in
        // the backup.
        runBlocking { library.rescan() }
        val newIds = runBlocking { library.dao.getAllSongs() }.associate { it.title to it.id }

        // a zip that holds no backup.json: the page says so and nothing changes
        val wrong = File(activity.cacheDir, "photos.zip")
        java.util.zip.ZipOutputStream(wrong.outputStream()).use { it.putNextEntry(java.util.zip.ZipEntry("a.jpg")); it.write(1) }
        // All sections are picked, so the failure below comes from the missing backup.json alone.
        page.activeCount.value = 255
        restore(page, wrong)
        assertEquals("备份 zip 中未找到 backup.json", page.error.value)
        // The failed restore left the emptied library as it was.
        assertEquals(emptyList<String>(), rows("SELECT Name FROM Playlists"))

        // restore all but play history and artist facts
        page.activeCount.value = 1 or 4 or 16 or 32 or 64 or 128
        // The mask leaves out bits 2 and 8; the checks below show play history and artist regions
        // stay empty.
        restore(page, full)
        assertEquals(null, page.error.value)
        assertEquals(listOf("Mix|Song B", "Mix|Song A", "Road|Song C"),
            rows("SELECT p.Name, s.Title FROM PlaylistSongs ps JOIN Playlists p ON p.Id = ps.PlaylistId JOIN Songs s ON s.Id = ps.SongId ORDER BY p.Name, ps.Position"))
        // The favourites point at the rescanned ids of Song A and Song C.
        assertEquals(listOf(newIds["Song A"], newIds["Song C"]).map { it.toString() }, rows("SELECT SongId FROM Favorites ORDER BY SongId"))
        assertEquals(emptyList<String>(), rows("SELECT SongId FROM PlayHistory"))
        assertEquals(listOf("Artist X|", "Artist Y|"), rows("SELECT Name, COALESCE(Region, '') FROM Artists ORDER BY Name"))
        val coverX = File(File(activity.filesDir, "artist_covers"), DateFormats.toCoverKey("Artist X") + ".jpg")
        assertEquals(listOf(1, 2, 3), coverX.readBytes().map { it.toInt() })
        // The restored cover file is written back into artist_covers, and the Artists row's Cover
        // holds its absolute path.
        assertEquals(listOf(coverX.absolutePath), rows("SELECT Cover FROM Artists WHERE Name = 'Artist X'"))
        assertEquals(listOf("likes city pop", "listens at night"), memory.memories.value.map { it.content }.sorted())
        // Both configs come back, and so does the current config's name.
        assertEquals(listOf("main|m1", "spare|m2", "spare"), configs.configs.value.map { "${it.name}|${it.model}" } + configs.currentConfigName.value)
        assertEquals(listOf("user|play jazz|10", "assistant|playing|11"), rows("SELECT Role, Content, Timestamp FROM ChatMessageRecord ORDER BY Id"))

        // then only favourites picked: the other sections are written empty
        page.activeCount.value = 4
        // Only bit 4, the favourites, is picked for this backup.
        val favouritesOnly = ZipFile(create(page)).use { zip ->
            Json.parseToJsonElement(zip.getInputStream(zip.getEntry("backup.json")).readBytes().toString(Charsets.UTF_8)).jsonObject
        }
        // Sections that were not picked are still present in the JSON, as empty arrays.
        assertEquals(listOf(0, 2, 0, 0, 0, 0), listOf("playlists", "favorites", "playHistory", "artistCovers", "llmConfigs", "chatMessages").map { (favouritesOnly[it] as JsonArray).size })
        // The memory text is left out entirely when its section is not picked.
        assertEquals(null, favouritesOnly["aiMemoryContent"])
    }
}
