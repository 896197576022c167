package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job

/** The running download job of each song id. */
class TaskRegistry(capacity: Int) {
    @JvmField
    val tasks = ConcurrentHashMap<Int, Job>(capacity)

    /** The same map under the name StreamSyncJob uses. */
    val byId: ConcurrentHashMap<Int, Job> get() = tasks
}
