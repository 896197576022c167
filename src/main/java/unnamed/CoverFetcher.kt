package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext

class CoverFetcher(private val remoteId: Int, private val size: Int, private val context: Context, private val primarySource: String, private val secondarySource: String) {
    suspend fun run(state: MutableState<Any?>) {
        val dispatcher = Dispatchers.IO
        val loader = CoverLoader(remoteId, size, null, context, primarySource, secondarySource)
        // Loading runs on the IO dispatcher; the state is written after it returns, on the
        // caller's context.
        val cover = withContext(dispatcher, loader as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        state.value = cover
    }
}
