/*
 * The assistant's chat screen (MessageStore's ChatSession): a "more" row on top that pages in older
 * messages, the messages oldest first (who wrote it, its text, an assistant message's steps and the
 * songs it suggests), the browser preview card (LambdaBlock case 2) while BrowserHost.previewText is
 * set, and the text field with its send button. The recent history loads when the screen opens; back closes it.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.cybenor.music.kt.CybeNorApplication
import com.cybenor.music.kt.R
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

object ChatScreen {
    /**
     * Shared text call for every label on the screen; only the value, colour and size vary, and
     * the remaining arguments are fixed.
     */
    private fun text(value: String, color: Long, size: Int, composer: ComposerImpl) =
        TextComposable.Text(value, null, color, TextUnits.sp(size), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122)

    @JvmStatic
    fun Content(onBack: () -> Any?, composer: ComposerImpl) {
        // The replace group opened here is closed at the very end of Content, so every step in
        // between must run in order, with no early return.
        composer.startReplaceGroup(-1786150001)
        val owner = ModelLookup.currentOwner(composer)
        // The MessageStore is looked up through the current view model owner, so the same store
        // and session survive recompositions of this screen.
        val store = ModelLookup.viewModel(
            Reflection.getOrCreateKotlinClass(MessageStore::class.java), owner, ModelLookup.defaultFactoryOf(owner), ModelLookup.defaultExtrasOf(owner), composer,
        ) as MessageStore
        val session = store.session
        val colors = composer.consume(ThemeLocals.localColors) as ThemeColors
        val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        val component = CybeNorApplication.component(context)
        val browser = (component.permissionHelper.get() as PermissionHelper).host
        val tools = (component.syncRepository.get() as MusicResolver).tools
        // Back is always intercepted while the screen is shown and handed straight to onBack.
        BackHandling.BackHandler(true, onBack, composer, 0)
        val load: suspend CoroutineScope.() -> Unit = { session.loadRecentHistory() }
        // Keyed on Unit, the effect launches once when the screen enters composition and is not
        // restarted by recompositions.
        Effects.launchedEffect(Unit, load as Function2<Any?, Any?, Any?>, composer)
        val messages = StateCollect.collectAsState(session.messages, composer, 0).value as List<ChatMessage>
        val typed = remember(composer) { StateFactory.mutableStateOf("") }
        // Each tap launches loadOlderMessages in the store's scope, so the paging outlives this
        // composition; repeated taps start separate loads.
        UiKit.ActionButton(ResourceStrings.stringResource(R.string.chat_more, composer), {
            store.viewModelScope.launch { session.loadOlderMessages() }
        }, null, false, true, composer, 0, 28)
        val you = ResourceStrings.stringResource(R.string.chat_you, composer)
        val assistant = ResourceStrings.stringResource(R.string.chat_assistant, composer)
        // messages arrives newest first, so asReversed shows the oldest at the top through a
        // reversed view rather than a copy.
        for (message in messages.asReversed()) {
            // A movable group keyed by message id lets a message's composed rows follow it when
            // older pages are inserted before it.
            composer.startMovableGroup(-1786150002, message.id)
            text(if (message.role == "user") you else assistant, colors.d, 12, composer)
            for (step in message.steps) text(step, colors.d, 12, composer)
            if (message.content != null) text(message.content, colors.c, 14, composer)
            // the suggested songs: a tap plays one as the assistant's play_song tool does
            for (song in message.suggestions) {
                // Every value of a suggestion object is read as primitive content; a missing title
                // or artist prints as null in the label.
                val fields = (song as JsonObject).mapValues { it.value.jsonPrimitive.content }
                UiKit.ActionButton(fields["title"] + " - " + fields["artist"], {
                    // The id is spliced unquoted into the tool's JSON argument, so id 42 gives
                    // {"song_id":42}; first throws if no tool is named play_song.
                    store.viewModelScope.launch { tools.first { it.name == "play_song" }.execute("{\"song_id\":" + fields["id"] + "}") }
                }, null, false, true, composer, 0, 28)
            }
            composer.endGroup(false)
        }
        LambdaBlock(browser, seed, 2.toByte()).invoke(composer, 0)
        TextFields.inputField(
            typed.value as String, { t: Any? -> typed.value = t }, ResourceStrings.stringResource(R.string.chat_input, composer),
            SizeModifiers.fillMaxWidth(seed, 1.0f), null, false, null, composer, 0, 0,
        )
        UiKit.ActionButton(ResourceStrings.stringResource(R.string.chat_send, composer), {
            val question = typed.value as String
            // The question is captured before the field is cleared, so the launched send still
            // gets the typed text while the field empties at once.
            typed.value = ""
            store.viewModelScope.launch { session.sendMessage(question) }
        }, null, true, true, composer, 0, 28)
        // Closes the replace group opened at the top of Content.
        composer.endGroup(false)
    }
}
