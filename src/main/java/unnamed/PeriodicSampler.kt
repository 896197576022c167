package unnamed

/**
 * Each apply samples four times in all, with three 300 ms pauses between runs.
 */
class PeriodicSampler(
    val scope: ServiceGraph,
    val params: Map<*, *>,
    val ratio: Float,
    val primary: kt2,
    val secondary: kt2
) : Transform<PackedValue, Unit> {
    override suspend fun apply(input: PackedValue) {
        runLoop(input.value)
    }

    // Samples once, then three more times with a 300 ms pause before each run.
    suspend fun runLoop(duration: Long) {

        Flows.sample(scope, params, ratio, primary, secondary)

        repeat(times = 3) {
            Logger.pause(300L)

            Flows.sample(scope, params, ratio, primary, secondary)
        }
    }
}
