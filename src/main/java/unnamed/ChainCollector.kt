package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun chainCollector(
    input: ChainInput,
    scope: CoroutineScope,
    chain: ChainLink,
    handler: TriFunction,
    callback: DaoQuery
) {
    // All the work, and any thrown errors, come from ChainRunner.process.
    ChainRunner.process(input, scope, chain, handler, callback)
}
