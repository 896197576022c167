// Stand-ins for the Compose foundation parts that CancelableJobRunner (the bring-into-view
// animation of a scrolling container, ContentInViewNode.launchAnimation) uses: the node it runs for
// (BringIntoViewOwner, called SessionHolder there, which is not SessionHolder.java; the stand-in
// ScrollContainerNode is one, with its RequestQueue), the scroll mutex with its priorities, the spec of where a request lands
// (TargetArea) and the scroll body (RunBlock). The Views of the stand-in runtime scroll themselves,
// so the body has nothing left to scroll and ends at once.
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The container node whose bring-into-view animation runs. */
interface BringIntoViewOwner {
    val requests: RequestQueue
    var isRunning: Boolean
    val mutex: ScrollMutex
    var isTracking: Boolean
}

/** MutatePriority. */
enum class RunPriority { Default, UserInput, PreventUserInput }

/** The scroll mutex: one scroll at a time. */
class ScrollMutex {
    private val mutex = Mutex()

    suspend fun runExclusive(priority: RunPriority, block: RunBlock) {
        mutex.withLock { block.run() }
    }
}

/** Where a request should land in the viewport. */
typealias TargetArea = AnimationSpec<*>

/** The scroll body of the animation: the Views scroll themselves, so nothing is left to scroll. */
class RunBlock(
    @JvmField val anchor: Seekable,
    @JvmField val owner: BringIntoViewOwner,
    @JvmField val target: TargetArea,
    @JvmField val limit: Long,
    @JvmField val job: Job,
    completion: Any?,
) {
    suspend fun run() {}
}
