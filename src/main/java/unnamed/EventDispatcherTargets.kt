package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

// The program's own receivers of the merged flow collector EventDispatcher, with the members its
// branches use. Nothing in the first commit builds these branches (only kind 10 is launched, by
// AudioFocusBinder), so the loaders leave what they load to the screen that implements them.

/** A view model whose text (kinds above 11) is loaded off the main thread into result. */
abstract class TextViewModel : ViewModel() {
    @JvmField
    val result = MutableStateFlow<Any?>(null)

    /** Loads what the text names; runs on the IO dispatcher. */
    abstract fun loadText(text: String): Any?
}

/** A list view model that loads its next page when the end comes into view (kind 1). */
abstract class PagedListModel : ViewModel() {
    abstract suspend fun loadMore()
}

/** The scope of a view model's jobs, cancelled when the model is cleared. */
fun modelScope(model: ViewModel): CoroutineScope = model.viewModelScope

/** Kind 1 loads the model's next page. */
class PagingLambda(
    private val model: Any?,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            1 -> (model as PagedListModel).loadMore()
        }
    }
}

/** Kind 14 loads a text for a TextViewModel. */
class BackgroundLambda(
    private val text: Any?,
    private val model: Any?,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (kind.toInt()) {
            14 -> (model as TextViewModel).loadText(text as String)
            else -> null
        }
}

/** Something that reloads its content; kind 7 forces a reload on each emission. */
fun interface Refresher {
    fun refresh(force: Boolean)
}

/** The idle UI state: nothing loading, nothing shown. */
object IdleState

/** A loader that runs while its content is visible (kind 8). */
abstract class Loader {
    @JvmField
    val state = MutableStateFlow<Any?>(IdleState)

    /** The request waiting to run, dropped when the content is hidden. */
    @JvmField
    var pending: Any? = null

    abstract fun load(force: Boolean)
}

/** Whether the playback session is active. */
class PlayerSessionState(@JvmField val active: Boolean)

/**
 * Starts the controller's queue as an FM-filled, sequential queue on the first session emission
 * (kind 9), then pauses it when the session turns inactive and resumes it while it is running.
 */
class PlaybackResumer(@JvmField val player: PlaybackController) {
    @JvmField
    var firstRun = true

    @JvmField
    val running = MutableStateFlow<Any?>(false)

    fun setRunning(value: Boolean) {
        running.value = value
        if (!value) {
            player.player.pause()
        }
    }

    fun resume() {
        if (!player.player.isPlaying) {
            player.player.play()
        }
    }
}
