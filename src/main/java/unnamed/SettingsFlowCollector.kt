/*
 * Returns at once when shouldCollect is false. Otherwise it collects the flow that distinctValues
 * builds from the wrapped source, and passes each value through a TrackingCollector with a fresh
 * Counter to a FlowStateCollector built from options, threshold, onFound and onMissing.
 */
package unnamed

class SettingsFlowCollector(
    private val shouldCollect: Boolean,
    private val source: ServiceGraph,
    private val options: Map<String, Any?>,
    private val threshold: Float,
    private val onFound: MutableStateHolder,
    private val onMissing: MutableStateHolder
) {
    suspend operator fun invoke() {
        if (shouldCollect) {
            val changes = distinctValues(wrapInFlow(SourceWrapper(source)))
            val collector = FlowStateCollector(source, options, threshold, onFound, onMissing)
            changes.collect(TrackingCollector(Counter(), collector))
        }
    }
}
