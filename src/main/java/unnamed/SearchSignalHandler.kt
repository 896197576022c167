/*
 * Holds at most one PendingEntry at a time. A main-thread event with code 4 dispatches a new
 * entry, and code 5 dispatches a PendingSignal wrapping it and then clears it. Stop or reset posts
 * that signal without suspending. Events with any other code or thread kind are ignored.
 */
package unnamed

import kotlinx.coroutines.launch

class SearchSignalHandler : BaseNode(), EventNode {

    lateinit var dispatcher: Retryable

    private var pending: PendingEntry? = null

    override fun onStop() {
        flushPending()
    }

    override fun onReset() {
        flushPending()
    }

    suspend fun createPending() {
        if (pending == null) {
            val entry = PendingEntry()
            dispatcher.dispatch(entry)
            // The entry is stored only after dispatch returns, so a dispatch that throws leaves
            // nothing to signal later.
            pending = entry
        }
    }

    suspend fun dispatchPending() {
        pending?.let {
            dispatcher.dispatch(PendingSignal(it))
            pending = null
        }
    }

    fun flushPending() {
        pending?.let {
            dispatcher.post(PendingSignal(it))
            pending = null
        }
    }

    override fun onEvent(id: Event, kind: ThreadKind, extra: Long) {
        if (kind != ThreadKind.Main) return

        when (id.code) {
            4 -> {
                this.nodeScope().launch { createPending() }
            }
            5 -> {
                this.nodeScope().launch { dispatchPending() }
            }
        }
    }
}
