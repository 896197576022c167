package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Cover-art change signal: the cover fetcher bumps [counter] after it stores a remote cover, and
 * the playback side collects it to refresh the covers of the queued items.
 */
class AppScope {
    @JvmField
    val counter = MutableStateFlow(0)

    val events: MutableStateFlow<Int> get() = counter
}
