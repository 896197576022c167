package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Resolves the play URL of an upcoming queue [item] ahead of time through the controller's
 * outer-URL resolver and swaps it into the queue; a failed or blank result changes nothing.
 */
class ResolveCoroutine(
    private val controller: PlaybackController,
    private val item: PlaybackItem,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val resolver = controller.outerUrlHandler ?: return
        @Suppress("UNCHECKED_CAST")
        val url = runCatching { (resolver as suspend (PlaybackItem) -> String?).invoke(item) }.getOrNull()
        if (url != null && !url.isBlank()) controller.replaceSource(item.id, url)
    }
}
