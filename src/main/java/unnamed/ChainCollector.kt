/*
 * Suspending entry point that hands all of its arguments unchanged to ChainRunner.process.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun chainCollector(
    input: ChainInput,
    scope: CoroutineScope,
    chain: ChainLink,
    handler: TriFunction,
    callback: Function1<Any?, Any?>
) {
    ChainRunner.process(input, scope, chain, handler, callback)
}
