/*
 * Hands each change of the equalizer preferences' crossfade setting, its on flag and duration, to
 * the playback controller through EventDispatcher with 10.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Keeps the controller's crossfade in step with the equalizer preferences. */
class AudioFocusBinder(
    private val prefs: EqualizerPrefs,
    private val controller: PlaybackController,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only the crossfade pair is compared, so changes to other fields send nothing. A StateFlow
     * never completes, so this call returns only when its scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (prefs.state as MutableStateFlow<ScreenState>)
            .map { RepeatSettings(it.crossfade, it.crossfadeDuration) }
            .distinctUntilChanged()
            .collect(EventDispatcher(controller, 10))
    }
}
