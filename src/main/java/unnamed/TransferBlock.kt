package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * FileDownloader's transfer (BackgroundTask kind 18): saves [url] as [fileName] through [engine],
 * reporting progress to [onProgress], and returns the [TransferResult].
 */
@Suppress("UNCHECKED_CAST")
class TransferBlock(
    @JvmField val engine: DownloadEngine,
    @JvmField val fileName: String,
    @JvmField val url: String,
    @JvmField val onProgress: CallbackHolder,
    completion: Continuation<*>?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { engine.download(url, fileName, onProgress) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<TransferResult>)
}

/**
 * Small callbacks merged into one class; [kind] selects which body runs. Kind 27 is the download
 * progress callback of FileDownloader, which ignores the progress.
 */
class CallbackHolder(@JvmField val kind: Int) : Function2<Long, Long, Unit> {
    override fun invoke(done: Long, total: Long) = Unit
}
