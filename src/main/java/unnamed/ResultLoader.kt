/*
 * Calls the loader with the id and stores the result in the state; kind 0 expects a list, and any
 * other kind expects a LoadResult.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ResultLoader(private val loader: suspend (Int) -> Any?, private val id: Int, private val kind: Byte) {
    suspend fun run(state: MutableState<Any?>) {
        when (kind.toInt()) {
            0 -> {
                val c = runCatching { loader(id) as List<*> }
                // If the call throws or the cast fails, an empty list is stored, while the other
                // branch stores null.
                state.value = c.getOrDefault(emptyList<Any?>())
            }
            else -> {
                val c = runCatching { loader(id) as LoadResult }
                state.value = c.getOrNull()
            }
        }
    }
}
