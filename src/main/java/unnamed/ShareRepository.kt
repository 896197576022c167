package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** Reads the app's permission state (audio, all-files, overlay, notifications) from its context. */
class ShareRepository(@JvmField val contextHolder: AppContextHolder, @JvmField val dispatcher: CoroutineDispatcher)
