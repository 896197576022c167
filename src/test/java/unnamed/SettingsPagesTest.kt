/*
 * Drives MainActivity under Robolectric by tapping shown texts through TestSupport, then checks
 * what the backup, permission, diagnostic-log and AI settings pages show and store. The backup and
 * AI tests call start first. It puts two MediaStore rows on the device and scans them, so the
 * library holds Song A and Song B. The permission test grants its permissions before start so the
 * activity sees them from launch. The tool helper changes favourites directly, and the AI page is
 * pointed at the ChatCompletionsStandIn server, which stop closes after each test.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.cybenor.music.kt.MainActivity
import com.cybenor.music.kt.R
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The backup, permission, diagnostic-log and AI settings pages, opened by taps from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    private lateinit var activity: MainActivity
    /**
     * JUnit builds a fresh instance per test method, so each test gets its own server.
     */
    private val server = ChatCompletionsStandIn()

    @After
    fun stop() = server.close()

    private fun start() {
        activity = TestSupport.startOn(
            DeviceMediaStore.row(1, "Song A", "Artist X", "Album 1", 200_000),
            DeviceMediaStore.row(2, "Song B", "Artist Y", "Album 2", 180_000),
        )
        TestSupport.scan(activity)
    }

    private fun shown() = TestSupport.shown(activity)

    /**
     * Waits at most 20 seconds and, on failure, reports the texts then shown.
     */
    private fun await(done: () -> Boolean) = TestSupport.await(20, { shown() }, done)

    private fun tap(text: String) = TestSupport.tap(activity, text)

    /**
     * tap waits for each text to be shown, so the page entry is found once the Settings screen has
     * appeared.
     */
    private fun open(page: String) {
        tap(activity.getString(R.string.Settings))
        tap(page)
    }

    private fun back() = TestSupport.back(activity)

    /** The text shown [offset] places after [text]. */
    private fun after(text: String, offset: Int) = shown().let { it.getOrNull(it.indexOf(text) + offset) }

    /** Types into the shown text field at [index]. */
    private fun type(index: Int, text: String) {
        // Collects only shown fields, depth first, so the index counts in screen order. It throws
        // when fewer fields are shown than the index needs.
        val fields = ArrayList<EditText>()
        fun collect(v: View) {
            if (v is EditText && v.isShown) fields += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(activity.window.decorView)
        fields[index].setText(text)
        // Lets the main looper run so the new text reaches the page's state before the next tap.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }

    /**
     * first throws if no tool has that name. runBlocking waits for the tool's result text.
     */
    private fun tool(name: String, args: String) = runBlocking {
        (activity.component.syncRepository.get() as MusicResolver).tools.first { it.name == name }.execute(args)
    }

    @Test
    fun backupPageWritesTheChosenSectionsListsTheBackupAndRestoresIt() {
        start()
        // Title to id; the later row wins if two songs shared a title.
        val ids = runBlocking { ViewModelProvider(activity)[LibraryViewModel::class.java].dao.getAllSongs() }.associate { it.title to it.id }
        // Favouriting Song B gives the backup a favourite to write and, later, to restore.
        tool("toggle_favorite", """{"song_id":${ids["Song B"]}}""")
        open(activity.getString(R.string.settings_backup))
        val page = ViewModelProvider(activity)[FileImporter::class.java]
        await { shown().containsAll(listOf(activity.getString(R.string.backup_sections), "favorites", "aiMemoryContent", activity.getString(R.string.backup_create))) }
        // The page's title is a string resource, not the enum constant's name.
        assertFalse(shown().contains(SettingsPage.Backup.name))
        // nothing picked: create writes nothing
        tap(activity.getString(R.string.backup_create))
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        // With no section picked, create writes no file.
        assertTrue(page.backupFiles().isEmpty())
        // favourites and playlists picked, then the second switch turned off again
        tap("favorites")
        tap("playlists")
        // The second tap on playHistory undoes the first, so only the favourites and playlists
        // switches stay on.
        tap("playHistory")
        tap("playHistory")
        assertEquals(5, page.activeCount.value)
        tap(activity.getString(R.string.backup_create))
        await { shown().any { it.startsWith("backup_") && it.endsWith(".zip") } }
        // single fails unless exactly one backup exists, which also proves the empty create wrote
        // nothing.
        val file = page.backupFiles().single() as File
        val json = ZipFile(file).use { it.getInputStream(it.getEntry("backup.json")).readBytes().toString(Charsets.UTF_8) }
        assertTrue(json, json.contains("\"Song B\""))
        // The finished backup shows its progress message after a 100% prefix.
        assertTrue(shown().contains("100% " + (page.progress.value as BackupProgress).message))
        tap(activity.getString(R.string.backup_select_all))
        assertEquals(255, page.activeCount.value)

        // the favourite is lost; a tap on the backup asks, and OK restores it
        tool("toggle_favorite", """{"song_id":${ids["Song B"]}}""")
        assertFalse(tool("get_favorite_songs", "{}").contains("Song B"))
        // Clearing the backup's finished progress lets the wait below see only the restore's own
        // 100.
        page.progress.value = null
        tap(file.name)
        await { shown().any { it.endsWith(activity.getString(R.string.RestoreDataDesc)) } }
        assertTrue(shown().contains(activity.getString(R.string.cancel)))
        tap(activity.getString(R.string.OK))
        // The restore is done when its progress hits 100 and the confirmation text has gone.
        await { (page.progress.value as BackupProgress?)?.percent == 100 && shown().none { it.endsWith(activity.getString(R.string.RestoreDataDesc)) } }
        assertTrue(tool("get_favorite_songs", "{}").contains("Song B"))
    }

    @Test
    fun permissionAndDiagnosticLogPagesShowTheirState() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // the device has its shared storage, whose all-files access the page reads
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO")
        start()
        val granted = activity.getString(R.string.permission_granted)
        val denied = activity.getString(R.string.permission_denied)
        open(activity.getString(R.string.settings_permission))
        // The state text sits two places after the permission's name. If the name is not shown
        // yet, indexOf gives -1 and the read lands on index 1, which await just retries.
        await { after("READ_MEDIA_AUDIO", 2) == granted && after("POST_NOTIFICATIONS", 2) == denied }
        // granted in the system meanwhile: a tap on the row reads the state again
        shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        tap("POST_NOTIFICATIONS")
        await { after("POST_NOTIFICATIONS", 2) == granted }
        // Returns to the settings list so the log entry can be tapped.
        back()

        // the log holds the scan's lines; filters by level and component, a second tap clears one
        tap(activity.getString(R.string.settings_diagnostic_log))
        // Matches a line such as 12:00:01.234, a tab, then [I][CybeNorLibrary] and the scan's own
        // message with scanned=2 for the two rows.
        val scanLine = { shown().any { Regex("\\d{2}:\\d{2}:\\d{2}\\.\\d{3}\t\\[I]\\[CybeNorLibrary] scan done scanned=2 .*").matches(it) } }
        await { scanLine() }
        // The Warn filter hides this [I] line; a second tap on Warn drops the filter again.
        tap(LogLevel.Warn.name)
        await { !scanLine() }
        tap(LogLevel.Warn.name)
        tap("CybeNorLibrary")
        // With the component filter on, no other tagged line may be shown.
        await { scanLine() && shown().none { it.contains("\t[") && !it.contains("[CybeNorLibrary]") } }
        tap(activity.getString(R.string.log_copy))
        // Copy puts only the filtered lines on the clipboard, so memory-component lines are
        // absent.
        val copied = activity.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(copied, copied.contains("scan done scanned=2") && !copied.contains("CybeNorMemory"))
        tap(activity.getString(R.string.log_clear))
        await { !scanLine() }
        // Clear empties the logger's lines themselves, not only the shown list.
        assertTrue(AppLogger.lines.value.none { it.contains("scan done") })
    }

    @Test
    fun aiPageSavesTheConfigAndListsTheProvidersModels() {
        start()
        open(activity.getString(R.string.ai_provider))
        await { shown().contains(activity.getString(R.string.ai_fetch_models)) }
        // no base URL: no models
        type(0, " ")
        type(1, "sk-local")
        tap(activity.getString(R.string.ai_fetch_models))
        await { shown().contains(activity.getString(R.string.ai_no_models)) }
        // Replaces the blank URL; field 1 keeps the key.
        type(0, server.baseUrl())
        tap(activity.getString(R.string.ai_fetch_models))
        await { shown().containsAll(listOf("stand-in-chat", "stand-in-chat-mini")) }
        assertFalse(shown().contains(activity.getString(R.string.ai_no_models)))
        tap("stand-in-chat-mini")
        tap("enabled")
        tap(activity.getString(R.string.ai_save))
        // A new store reads what save persisted, not the page's in-memory state.
        val saved = LlmConfigStore(activity).current()
        assertEquals(listOf(server.baseUrl(), "sk-local", "stand-in-chat-mini", true), listOf(saved.apiUrl, saved.apiKey, saved.model, saved.enabled))
        // the assistant now counts as configured (ActionDispatcher kind 8)
        val store = AssistantModule.llmConfigStore(activity.component)
        assertEquals(true, ActionDispatcher(0, store, LlmConfigStore::class.java, "", "", 0, 8.toByte()).invoke())
    }
}
