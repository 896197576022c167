/*
 * Runs a CoverLoader for the given size, artist and album on the IO dispatcher, then stores
 * whatever it returns in the Compose state.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext

class CoverFetcher(private val width: Int, private val height: Int, private val context: Context, private val artist: String, private val album: String) {
    suspend fun run(state: MutableState<Any?>) {
        val dispatcher = Dispatchers.IO
        val loader = CoverLoader(width, height, null, context, artist, album)
        val cover = withContext(dispatcher, loader as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        // The state is written only after withContext returns.
        state.value = cover
    }
}
