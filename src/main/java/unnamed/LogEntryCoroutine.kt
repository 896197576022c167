/*
 * Runs one of four suspend actions chosen by kind. Kind 0 stores a chat message, 1 emits a
 * transformed value, and 2 and any other kind emit a transform of four or two array elements.
 * logEntry writes to messageDao and caps the stored history. It also collects non-tool messages in
 * a shared buffer, which is handed to processBuffer or discarded once it holds 20.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LogEntryCoroutine(
    private val kind: Byte,
    private val target: Any?,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(firstArg: Any?, secondArg: Any?) {
        when (kind.toInt()) {
            0 -> logEntry(target as MessageStore, firstArg as String, secondArg as String)
            1 -> {
                // Emits the transformed value.
                val collector = firstArg as FlowCollector<Any?>
                val transform = target as suspend (Any?) -> Any?
                collector.emit(transform(secondArg))
            }
            2 -> {
                // Emits the result of combining four values.
                val collector = firstArg as FlowCollector<Any?>
                val values = secondArg as Array<Any?>
                val transform = target as suspend (Any?, Any?, Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1], values[2], values[3]))
            }
            else -> {
                // Emits the result of combining two values.
                val collector = firstArg as FlowCollector<Any?>
                val values = secondArg as Array<Any?>
                val transform = target as suspend (Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1]))
            }
        }
    }

    private suspend fun logEntry(store: MessageStore, role: String, content: String) {
        // Suspend function: log an entry.
        val entry = ChatMessageEntity(0, System.currentTimeMillis(), role, content)
        store.messageDao.insert(entry)
        // Keep the stored history bounded.
        if (store.messageDao.count() > 1000) {
            store.messageDao.trimOldest()
        }

        val buffer = store.buffer
        // One lock covers the add and the size check. Tool messages and blank content are neither
        // buffered nor counted.
        val isFull = synchronized(buffer.items) {
            if (role != "tool" && !content.isBlank()) {
                buffer.items.add(Pair(role, content.trim()))
                // With >= rather than ==, every later add also reports full until the buffer is
                // emptied.
                buffer.items.size >= 20
            } else {
                false
            }
        }
        if (isFull) {
            val config = store.settings.current()
            val enabled = config.enabled && !config.apiUrl.isBlank() && !config.apiKey.isBlank()
            if (enabled) {
                // The launch is not awaited, so logEntry returns before processing.
                store.viewModelScope.launch { store.processBuffer() }
            } else {
                // Without a usable config the batch is dropped so the buffer cannot keep growing.
                val pending = store.buffer
                synchronized(pending.items) {
                    pending.items.clear()
                }
            }
        }
    }
}
