package unnamed

import kotlin.coroutines.Continuation

/**
 * The loaders of the album page that the library overview opens (LoadingOverlayKt.LoadingOverlay),
 * called with the album id: kind 0 reads the album's row (null when it is gone), kind 1 its songs
 * in track order.
 */
class QueueCoroutine(
    @JvmField val vm: QueueController,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : Function2<Any?, Continuation<Any?>, Any?> {

    private val body: suspend (Any?) -> Any? = { albumId ->
        when (kind.toInt()) {
            0 -> vm.album(albumId as Int)
            else -> vm.albumSongs(albumId as Int)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(albumId: Any?, continuation: Continuation<Any?>): Any? =
        (body as Function2<Any?, Continuation<Any?>, Any?>).invoke(albumId, continuation)
}
