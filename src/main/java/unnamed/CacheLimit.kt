package unnamed

/** How many downloads may run at once; [limit] can change while downloads wait. */
class CacheLimit(limit: Int) {
    @JvmField
    val lock = Any()

    @JvmField
    var limit: Int = limit.coerceIn(1, 5)

    /** Slots in use; guarded by [lock]. */
    @JvmField
    var running: Int = 0

    /** Downloads waiting for a slot, resumed in order when one frees up; guarded by [lock]. */
    @JvmField
    val waiters = ArrayDeque<kotlinx.coroutines.CancellableContinuation<Unit>>()
}
