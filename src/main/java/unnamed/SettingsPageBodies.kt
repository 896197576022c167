/*
 * The bodies of four settings pages that SettingsPages.page shows under the page header: backup
 * (FileImporter: the sections by flag bit, create, the written backups and the restore
 * confirmation), permission (ShareRepository's state of the permissions the manifest asks),
 * diagnostic log (AppLogger's lines, filtered by level and component, shared or cleared) and AI
 * (the current AiConfig of LlmConfigStore and the provider's model list, and the entry to the chat).
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import com.cybenor.music.kt.CybeNorApplication
import com.cybenor.music.kt.R
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SettingsPageBodies {
    /** The backup sections by flag bit, each named by its key in backup.json. */
    private val SECTIONS = listOf(
        1 to "playlists", 2 to "playHistory", 4 to "favorites", 8 to "artists",
        16 to "llmConfigs", 32 to "artistCovers", 64 to "chatMessages", 128 to "aiMemoryContent",
    )

    private fun text(value: String, color: Long, composer: ComposerImpl) =
        TextComposable.Text(value, null, color, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122)

    private fun button(res: Int, onClick: () -> Any?, composer: ComposerImpl) =
        UiKit.ActionButton(ResourceStrings.stringResource(res, composer), onClick, null, false, true, composer, 0, 28)

    private fun section(title: String, key: Int, composer: ComposerImpl, content: (ComposerImpl) -> Unit) {
        val colors = composer.consume(ThemeLocals.localColors) as ThemeColors
        MediaUtils2.settingsSection(title, colors.d, ComposeFunctions.rememberComposableLambda(key, { c: Any?, _: Any? -> content(c as ComposerImpl) }, composer), composer, 0)
    }

    private fun component(composer: ComposerImpl): AppComponentImpl =
        CybeNorApplication.component(composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context)

    /** A suspend block for Effects.launchedEffect. */
    private fun effect(block: suspend CoroutineScope.() -> Unit) = block as Function2<Any?, Any?, Any?>

    /**
     * Backup: a switch per section flips its bit of activeCount; select all (ActionDispatcher kind
     * 6) and create (kind 5); the last report or error; the backups below the folder, newest
     * first, where a tap asks to restore that one (LambdaBlock case 6's text; confirming runs
     * BranchingTask kind 3, as ComposeContentLambda case 2 builds it).
     */
    @JvmStatic
    fun backup(model: Any?, composer: ComposerImpl) {
        composer.startReplaceGroup(-1786110001)
        val owner = ModelLookup.currentOwner(composer)
        val importer = (model ?: ModelLookup.viewModel(
            Reflection.getOrCreateKotlinClass(FileImporter::class.java), owner, ModelLookup.defaultFactoryOf(owner), ModelLookup.defaultExtrasOf(owner), composer,
        )) as FileImporter
        val colors = composer.consume(ThemeLocals.localColors) as ThemeColors
        val active = (StateCollect.collectAsState(importer.activeCount, composer, 0).value as Number).toInt()
        val progress = StateCollect.collectAsState(importer.progress, composer, 0).value as BackupProgress?
        val error = StateCollect.collectAsState(importer.error, composer, 0).value as String?
        // Read so that the list of backups below follows a new one.
        StateCollect.collectAsState(importer.lastBackup, composer, 0).value
        val selectAll = remember(composer) { ActionDispatcher(0, importer, FileImporter::class.java, "", "", 0, 6.toByte()) }
        val create = remember(composer) { ActionDispatcher(0, importer, FileImporter::class.java, "", "", 0, 5.toByte()) }
        val dialog = remember(composer) { StateFactory.mutableStateOf(null) }
        section(ResourceStrings.stringResource(R.string.backup_sections, composer), -1786110002, composer) { c ->
            for ((bit, name) in SECTIONS) {
                MediaUtils2.toggleItem(name, (active and bit) != 0, { importer.activeCount.value = (importer.activeCount.value as Int) xor bit }, c, 0)
            }
        }
        button(R.string.backup_select_all, { selectAll.invoke() }, composer)
        button(R.string.backup_create, { create.invoke() }, composer)
        if (progress != null) text(progress.percent.toString() + "% " + progress.message, colors.d, composer)
        if (error != null) text(error, colors.d, composer)
        section(ResourceStrings.stringResource(R.string.backup_files, composer), -1786110003, composer) { c ->
            for (file in importer.backupFiles() as List<File>) {
                c.startMovableGroup(-1786110004, file.name)
                MediaUtils2.infoRow(file.name, "", (file.length() / 1024).toString() + " KB", { dialog.value = file }, c, 0)
                c.endGroup(false)
            }
        }
        val chosen = dialog.value as File?
        if (chosen != null) {
            composer.startReplaceGroup(-1786110005)
            val confirm = ComposeFunctions.rememberComposableLambda(-1786110006, { c: Any?, _: Any? ->
                button(R.string.OK, { BranchingTask(importer, chosen, dialog, 3.toByte()).invoke() }, c as ComposerImpl)
            }, composer)
            val cancel = ComposeFunctions.rememberComposableLambda(-1786110007, { c: Any?, _: Any? ->
                button(R.string.cancel, { dialog.value = null }, c as ComposerImpl)
            }, composer)
            val message = ComposeFunctions.rememberComposableLambda(-1786110008, LambdaBlock(chosen, colors, 6.toByte()), composer)
            LayoutHelpers.ConfirmDialog({ dialog.value = null }, confirm, null, cancel, null, message, null, 0L, 0L, 0L, 0L, null, composer, 0, 0)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1786110009)
            composer.endGroup(false)
        }
        composer.endGroup(false)
    }

    /**
     * Permission: the four permissions whose state ShareRepository reads (BackgroundTask2 kind 11)
     * on the IO dispatcher, granted or not; a tap on a row reads the state again.
     */
    @JvmStatic
    fun permission(composer: ComposerImpl) {
        composer.startReplaceGroup(-1786120001)
        val repository = component(composer).shareRepository.get() as ShareRepository
        val state = remember(composer) { StateFactory.mutableStateOf(null) }
        val reads = remember(composer) { StateFactory.mutableStateOf(0) }
        Effects.launchedEffect(reads.value, effect {
            state.value = withContext(repository.dispatcher, BackgroundTask2(repository, null, 11.toByte()) as suspend CoroutineScope.() -> Any?)
        }, composer)
        val permissions = state.value as PermissionSnapshot?
        if (permissions != null) {
            composer.startReplaceGroup(-1786120002)
            val granted = ResourceStrings.stringResource(R.string.permission_granted, composer)
            val denied = ResourceStrings.stringResource(R.string.permission_denied, composer)
            val audio = if (android.os.Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_AUDIO" else "android.permission.READ_EXTERNAL_STORAGE"
            val rows = listOf(
                audio to permissions.audio,
                "android.permission.MANAGE_EXTERNAL_STORAGE" to permissions.manageStorage,
                "android.permission.SYSTEM_ALERT_WINDOW" to permissions.overlay,
                "android.permission.POST_NOTIFICATIONS" to permissions.notification,
            )
            for ((name, on) in rows) {
                MediaUtils2.infoRow(name.substringAfterLast('.'), name, if (on) granted else denied, { reads.value = (reads.value as Int) + 1 }, composer, 0)
            }
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1786120003)
            composer.endGroup(false)
        }
        composer.endGroup(false)
    }

    /**
     * Diagnostic log: a chip per level (DispatchingLambda kind 20) and per component found in the
     * lines (kind 21), a second tap on the chosen one clearing it; share sends the shown lines as
     * text, clear empties the log; then the lines, parsed by LogFormatter.LOG_LINE_PATTERN.
     */
    @JvmStatic
    fun diagnosticLog(composer: ComposerImpl) {
        composer.startReplaceGroup(-1786130001)
        val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        val colors = composer.consume(ThemeLocals.localColors) as ThemeColors
        val lines = StateCollect.collectAsState(AppLogger.lines, composer, 0).value as List<String>
        val level = remember(composer) { StateFactory.mutableStateOf(null) }
        val component = remember(composer) { StateFactory.mutableStateOf(null) }
        // Each line's level letter and component (groups 2 and 3); a line the pattern misses has neither.
        val parsed = lines.map { line -> line to LogFormatter.LOG_LINE_PATTERN.matchEntire(line)?.groupValues }
        val shown = parsed.filter { (_, groups) ->
            (level.value == null || groups?.get(2) == (level.value as LogLevel).tag) && (component.value == null || groups?.get(3) == component.value)
        }.map { it.first }
        for (option in LogLevel.values()) {
            composer.startMovableGroup(-1786130002, option)
            MediaUtils2.selectableLabel(option.name, level.value == option, DispatchingLambda(option, level, 20.toByte()), composer, 0)
            composer.endGroup(false)
        }
        for (name in parsed.mapNotNull { it.second?.get(3) }.distinct()) {
            composer.startMovableGroup(-1786130003, name)
            MediaUtils2.selectableLabel(name, component.value == name, DispatchingLambda(name, component, 21.toByte()), composer, 0)
            composer.endGroup(false)
        }
        // kind 11 also counts the lines copied into a state, which this page does not show
        button(R.string.log_copy, BranchingTask(ArrayList(shown), StateFactory.mutableStateOf(0), context, 11.toByte()), composer)
        button(R.string.log_clear, { AppLogger.clear() }, composer)
        for ((index, line) in shown.withIndex()) {
            composer.startMovableGroup(-1786130004, index)
            text(line, colors.d, composer)
            composer.endGroup(false)
        }
        composer.endGroup(false)
    }

    /**
     * AI: the current config's base URL, key and model (AiConfigCodec's keys name the fields) and
     * whether it is on; save stores it under its name as the current config; the model list asks
     * the provider (ChatApiClient.listModels, off the main thread) with what the fields hold, and
     * a tap on a model puts it in the model field.
     */
    @JvmStatic
    fun ai(composer: ComposerImpl) {
        composer.startReplaceGroup(-1786140001)
        // The chat opens in place of the page's body, and back closes it.
        val chat = remember(composer) { StateFactory.mutableStateOf(false) }
        if (chat.value as Boolean) {
            composer.startReplaceGroup(-1786140003)
            ChatScreen.Content({ chat.value = false }, composer)
            composer.endGroup(false)
            composer.endGroup(false)
            return
        }
        composer.startReplaceGroup(-1786140004)
        button(R.string.chat_open, { chat.value = true }, composer)
        val app = component(composer)
        val store = AssistantModule.llmConfigStore(app)
        val current = remember(composer) { store.current() }
        val url = remember(composer) { StateFactory.mutableStateOf(current.apiUrl) }
        val key = remember(composer) { StateFactory.mutableStateOf(current.apiKey) }
        val model = remember(composer) { StateFactory.mutableStateOf(current.model) }
        val enabled = remember(composer) { StateFactory.mutableStateOf(current.enabled) }
        val models = remember(composer) { StateFactory.mutableStateOf(null) }
        val scope = Effects.rememberCoroutineScope(composer)
        val fieldModifier = SizeModifiers.fillMaxWidth(seed, 1.0f)
        for ((name, state) in listOf("apiUrl" to url, "apiKey" to key, "model" to model)) {
            TextFields.inputField(state.value as String, { t: Any? -> state.value = t }, name, fieldModifier, null, true, null, composer, 0, 0)
        }
        MediaUtils2.switchSetting(0, { on: Any? -> enabled.value = on }, composer, "enabled", current.name, enabled.value as Boolean)
        fun edited() = current.copy(apiUrl = (url.value as String).trim(), apiKey = (key.value as String).trim(), model = (model.value as String).trim(), enabled = enabled.value as Boolean)
        button(R.string.ai_save, {
            store.saveConfigs(store.configs.value.filter { it.name != current.name } + edited())
            store.setCurrentConfig(current.name)
        }, composer)
        button(R.string.ai_fetch_models, {
            val config = edited()
            scope.launch { models.value = withContext(Dispatchers.IO) { app.chatApiClient().listModels(config) } }
        }, composer)
        val list = models.value as List<String>?
        if (list != null && list.isEmpty()) text(ResourceStrings.stringResource(R.string.ai_no_models, composer), colors(composer), composer)
        for (id in list ?: emptyList()) {
            composer.startMovableGroup(-1786140002, id)
            MediaUtils2.optionCard(id, "", id == model.value, { model.value = id }, composer, 0)
            composer.endGroup(false)
        }
        composer.endGroup(false)
        composer.endGroup(false)
    }

    private fun colors(composer: ComposerImpl): Long = (composer.consume(ThemeLocals.localColors) as ThemeColors).d
}
