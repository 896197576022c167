/*
 * Runs one of two suspendable actions, chosen by kind, as a hand-built suspend block. Kind 0 calls
 * StatsRepository.syncLists with a repository and two lists. Any other kind calls
 * PayloadHandler.handle with a payload and an emitter function. invoke makes a fresh instance
 * bound to the caller's continuation and runs its first step. The started flag lets runStep tell
 * that first call apart from a later resumption, in which it only rethrows a failed result.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SyncAction(
    val first: Any?,
    val second: Serializable?,
    val third: Any?,
    de: Continuation<Any?>?,
    val kind: Byte
) : SuspendBlock(1, de), CoroutineAction {

    var started = false

    override fun invoke(o: Any?): Any? {
        val de = o as Continuation<Any?>
        return when (kind.toInt()) {
            // A new instance is built on every invoke, so started begins false and the supplied
            // continuation receives this run's result.
            0 -> SyncAction(first as StatsRepository, second as ArrayList<*>, third as List<*>, de, 0).runStep(Unit)
            else -> SyncAction(first as PayloadHandler, second as Payload, third as Function2<Any?, Any?, Any?>, de, 1).runStep(Unit)
        }
    }

    override fun runStep(o: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val repo = first as StatsRepository
                    val items = second as ArrayList<*>
                    val others = third as List<*>
                    // The flag is set before the call, so a resumption after syncLists suspends
                    // takes the branch that only checks the result and returns Unit.
                    started = true
                    if (StatsRepository.syncLists(repo, items, others, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                var result = o
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val handler = first as PayloadHandler
                    val block = second as Payload
                    val emitter = third as Function2<Any?, Any?, Any?>
                    started = true
                    // handle's return value is passed straight through. COROUTINE_SUSPENDED means
                    // the real value arrives later through runStep's resumption branch, and any
                    // other value is the final result.
                    result = handler.handle(block, emitter, this)
                }
                return result
            }
        }
    }
}
