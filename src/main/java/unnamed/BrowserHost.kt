package unnamed

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import org.json.JSONTokener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The assistant's browser (browser_open): loads a page in a WebView on the main thread
 * (BackgroundTask kind 0) and hands back the text it rendered.
 */
class BrowserHost(@JvmField val context: Context) {
    /** Ends the page load in progress without a url; null while no load waits. */
    @JvmField
    @Volatile
    var pendingFinish: Function0<Unit>? = null

    /** The page the preview card shows while the assistant browses; null while the card is closed. */
    @JvmField
    val previewText: MutableStateFlow<String?> = MutableStateFlow(null)

    val url: String? get() = previewText.value

    fun close() {
        previewText.value = null
    }

    /** The page's rendered text, or null when it did not load. */
    suspend fun request(url: String): String? = withContext(Dispatchers.Main) {
        previewText.value = url
        val webView = WebView(this@BrowserHost.context)
        try {
            webView.settings.javaScriptEnabled = true
            val loaded = withContext(Dispatchers.Main, BackgroundTask(this@BrowserHost, webView, url, null, 0) as suspend CoroutineScope.() -> Any?)
            if (loaded == null) null else suspendCancellableCoroutine<String?> { cont ->
                webView.evaluateJavascript("document.body ? document.body.innerText : ''") { cont.resume(JSONTokener(it).nextValue() as? String) }
            }
        } finally {
            webView.destroy()
        }
    }
}

/** Kind 0 is the pending finish, kind 1 the cancellation handler: both end the load without a url. */
class BrowserFinishAction(
    private val finished: AtomicBoolean,
    private val host: BrowserHost,
    private val continuation: CancellableContinuation<Any?>,
    private val kind: Byte
) : Function0<Unit>, Function1<Throwable?, Unit> {
    override fun invoke() = BackgroundTask.finishOnce(finished, host, continuation, null)

    override fun invoke(cause: Throwable?) = BackgroundTask.finishOnce(finished, host, continuation, null)
}

/** Ends the load with the page's url once the page has finished. */
class BrowserWebViewClient(
    private val finished: AtomicBoolean,
    private val host: BrowserHost,
    private val continuation: CancellableContinuation<Any?>
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        BackgroundTask.finishOnce(finished, host, continuation, url)
    }
}
