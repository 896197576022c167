// Stand-in for Jetpack Compose foundation's tap-and-press gesture loop, written for this program:
// chainCollector hands it the pointer-input scope (ChainInput), its coroutine scope, the press
// scope (ChainLink), the press handler and the tap callback. The stand-in runtime's pointer input
// delivers no events (see NoOpPointerHandler), so the loop ends at once.
package unnamed

import kotlinx.coroutines.CoroutineScope

/** The pointer-input scope the gesture loop reads, under the name chainCollector uses. */
typealias ChainInput = ProgressSource

/** The press scope that the press handler runs in. */
class ChainLink(@JvmField val input: ChainInput)

object ChainRunner {
    @JvmStatic
    fun process(input: ChainInput, scope: CoroutineScope, chain: ChainLink, handler: TriFunction, callback: Function1<Any?, Any?>) {
    }
}
