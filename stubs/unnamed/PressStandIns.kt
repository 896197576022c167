// Stand-ins for the Compose foundation parts that R8 merged into FmPlaybackCoroutine.kt next to the
// FM start: the delayed-press job and the press-interaction names (the stand-ins of
// InteractionStandIns.kt and Retryable, the MutableInteractionSource), and the host, request and
// dispatch of its pending-action body, which nothing in the program runs.
package unnamed

typealias PendingTask = kotlinx.coroutines.Job
typealias InteractionSink = Retryable
typealias PressEvent = HighEmphasisStart
typealias ReleaseEvent = HighEmphasisEnd
typealias CancelEvent = HighEmphasisCancel

/** The holder of the optional hook run before a pending action. */
class ActionHost(@JvmField var beforeAction: (() -> Unit)?)

/** A pending action. */
fun interface ActionRequest {
    fun run()
}

/** Runs [request]. */
fun ActionDispatcher.dispatch(request: ActionRequest) = request.run()
