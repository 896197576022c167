/*
 * Runs one settings fetch: it sets stateFlow to LoadingState, calls fetch or fetchAlt, then calls
 * retry on success or publishes an ErrorState.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RequestRetryTask(private val viewModel: SettingsViewModel, private val pendingValue: String,
                        private val baseUrl: String, private val endpoint: String, private val mode: Byte) : NimLambda {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val est = endpoint
        val error = viewModel.stateFlow
        error.value = LoadingState
        val result = try {
            // Mode 0 selects fetch; any other value selects fetchAlt.
            if (mode.toInt() == 0) {
                viewModel.prefs.service.fetch(pendingValue, baseUrl, est)
            } else {
                viewModel.prefs.service.fetchAlt(pendingValue, baseUrl, est)
            }
        } catch (e: Throwable) {
            null
        }
        if (result != null && result.success) {
            viewModel.retry()
        } else {
            error.value = ErrorState(
                result?.message ?: ""
            )
        }
    }
}
