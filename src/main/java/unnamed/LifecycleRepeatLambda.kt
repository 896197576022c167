package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class LifecycleRepeatLambda(
    val owner: SubscriptionPolicy
) {

    // Starts while there are subscribers; otherwise stops after the timeout and later drops the replay cache
    suspend operator fun invoke(collector: FlowCollector<SharingCommand>, subscriptionCount: Int) {
        val replayExpiration = owner.replayExpirationMs
        if (subscriptionCount > 0) {
            collector.emit(SharingCommand.START)
            return
        }
        delay(owner.stopTimeoutMs)
        // With zero expiration, it resets straight away. Otherwise it stops, keeps the cache for
        // replayExpiration, then resets.
        if (replayExpiration > 0L) {
            collector.emit(SharingCommand.STOP)
            delay(replayExpiration)
        }
        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
