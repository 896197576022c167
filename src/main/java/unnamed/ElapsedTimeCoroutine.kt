package unnamed

class ElapsedTimeCoroutine(
    private val source: MemoryManager,
) {

    suspend fun invokeSuspend(velocity: FlingVelocity): FlingVelocity {
        // Lets the nested-scroll parents consume part of the fling before and after this node's own fling.
        val preConsumed = source.nestedDispatcher.preFling(velocity)
        val available = velocity - preConsumed
        val left = source.performFling(available)
        val postConsumed = source.nestedDispatcher.postFling(available - left, left)
        // Example: velocity 100, pre 30, own fling leaves 20, post takes 5: returns 100 − 15 = 85.
        return velocity - (left - postConsumed)
    }
}
