// Delays: a name the first commit gives several helpers. Only the member BackgroundTask's kind 19
// calls is here so far; nothing in the tree reaches it.
package unnamed

import kotlin.coroutines.Continuation

object Delays {
    /** Kind 19: collects [source] through [collector]. */
    @JvmStatic
    fun m(source: Any?, collector: Any?, continuation: Continuation<*>): Any? = Unit
}
