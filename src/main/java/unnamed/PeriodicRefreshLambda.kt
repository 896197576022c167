/*
 * Runs a highlight sequence on the list, but only if enabled is set, enabledFlag holds true and
 * entries is not empty; otherwise it returns at once. It prepares the highlight, sets visibleFlag,
 * and then calls pulseHighlight three times, each after a 300 ms delay, passing 150.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PeriodicRefreshLambda(
    val enabled: Boolean,
    val entries: List<*>,
    val enabledFlag: MutableValue,
    val animationScope: ListScroller,
    val toggleState: MutableValue,
    val fadeState: MutableValue,
    val weights: Map<*, *>,
    val threshold: Float,
    val visibleFlag: MutableValue
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (!enabled || !(enabledFlag.value as Boolean) || entries.isEmpty()) return
        prepareHighlight(animationScope, toggleState, fadeState, weights, threshold)
        visibleFlag.value = true
        // Three pulses, each after a 300 ms pause
        repeat(3) {
            delay(300L)
            pulseHighlight(animationScope, weights, threshold, toggleState, fadeState, 150)
        }
    }
}
