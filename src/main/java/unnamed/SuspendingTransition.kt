/*
 * Runs block through scope.runWith in immediate mode as step 0 or 1 depending on kind. It calls
 * begin and end on the holder's controller around it, each only if scope.checkSettled() is false
 * at that moment.
 */
package unnamed

class SuspendingTransition(
    private val kind: Byte,
    private val holder: CoroutineContextHolder,
    private val block: TransitionBlock,
) {
    suspend fun run(scope: TransitionScope): Any? {
        val mode = TransitionMode.IMMEDIATE
        if (kind.toInt() == 0) {
            if (!scope.checkSettled()) holder.controller().begin()
            val result = scope.runWith(mode, TransitionStep(null, block, 0))
            if (!scope.checkSettled()) holder.controller().end()
            return result
        } else {
            if (!scope.checkSettled()) holder.controller().begin()
            val result = scope.runWith(mode, TransitionStep(null, block, 1))
            if (!scope.checkSettled()) holder.controller().end()
            return result
        }
    }
}
