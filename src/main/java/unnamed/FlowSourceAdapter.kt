/*
 * Collects the flow into the filter, wrapped as DeferredFunction variant 4 for stage 0 and variant
 * 5 otherwise.
 */
package unnamed

class FlowSourceAdapter(
    private val flow: nq4,
    private val stage: Byte
) : RemoteSource {
    override suspend fun collect(collector: ItemFilter) {
        when (stage.toInt()) {
            0 -> flow.collect(DeferredFunction(collector, 4))
            else -> flow.collect(DeferredFunction(collector, 5))
        }
    }
}
