package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The download list as a flow; [predicate] is true for song ids that must not be added back. */
class ListFlowHolder(@JvmField val predicate: (Int) -> Boolean) {
    @JvmField
    val state = MutableStateFlow<List<DownloadState>>(emptyList())

    @JvmField
    val flow: StateFlow<List<DownloadState>> = state.asStateFlow()

    fun replaceItems(items: List<DownloadState>) {
        state.value = items
    }

    /** The entry of a song id, if the list has one. */
    fun find(id: Int): DownloadState? = state.value.find { it.id == id }
}
