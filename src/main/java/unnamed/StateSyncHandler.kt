/*
 * Collects either query options (mode 0) or selected items (any other mode) and loads item details
 * on the IO dispatcher into the store. Both paths share store.lastLoadedId. syncState clears it,
 * reloads the current selection with the new options and then sets it again. applyResult uses it
 * to skip an item it already loaded.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class StateSyncHandler(val store: DetailsViewModel, scope: CoroutineScope, val mode: Byte) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode.toInt()) {
            0 -> syncState(value as QueryOptions?)
            else -> applyResult(value as Item?)
        }
    }

    suspend fun syncState(state: QueryOptions?) {
        val item = (store.sessionHolder.sessions.state.value as SessionState).selected
        if (item == null) return
        store.lastLoadedId = null
        val details = store.details
        val result = runCatching {
            val repository = store.repository
            withContext(Dispatchers.IO, LoadDetailsLambda(item, state, repository, null)) as ItemDetails?
        }
        // Cancellation is rethrown so the coroutine still stops. Any other failure leaves details
        // null.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        details.value = result.getOrNull()
        store.lastLoadedId = item.id
    }

    suspend fun applyResult(item: Item?) {
        val loading = store.loading
        val details = store.details
        if (item == null) {
            details.value = null
            // Clearing lastLoadedId lets the same item load again if it is selected after a null.
            store.lastLoadedId = null
            return
        }
        val id = item.id
        val last = store.lastLoadedId
        // Skip reloading the item that was loaded last
        if (last != null && id == last) return
        store.lastLoadedId = id
        loading.value = true
        val result = runCatching {
            val repository = store.repository
            val options = store.filterHolder.filters.state.value as QueryOptions?
            withContext(Dispatchers.IO, LoadDetailsLambda(item, options, repository, null)) as ItemDetails?
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        details.value = result.getOrNull()
        loading.value = false
    }
}
