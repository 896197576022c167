/*
 * Passes each item's index to the handler in array order, one suspending call at a time.
 */
package unnamed

/**
 * 依次遍历 [initialItems]，按每项状态把其下标交给 [initialHandler]。
 */
class ItemProcessingLoop(
    private val initialItems: Array<ItemState>,
    private val initialHandler: ItemStateHandler,
    private val initialSink: ResultSink
) {
    suspend fun run() {
        initialItems.forEachIndexed { i, item ->
            when (item) {
                // Start items get no call, though their index is still counted.
                ItemState.Start -> Unit
                ItemState.Success -> initialHandler.onSuccess(initialSink, i)
                ItemState.Failure   -> initialHandler.onFailure(initialSink, i)
            }
        }
    }
}
