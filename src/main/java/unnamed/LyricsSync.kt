package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

/** The download and cache settings screen's state: the cache manager, the settings and their values. */
class LyricsSync(
    @JvmField val cache: DownloadCacheManager,
    @JvmField val settings: NetworkState,
    @JvmField val dispatcher: CoroutineDispatcher
) {
    @JvmField
    val speedKbps = MutableStateFlow(settings.speedKbps())

    @JvmField
    val concurrentDownloads = MutableStateFlow(settings.concurrentDownloads())
}
