@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import android.view.View
import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Job

/**
 * The view model that BackgroundTask2 kind 1 and DispatchingLambda kind 16 name: it sends one input
 * at a time through [job]. Only the members those callers use.
 */
class BitmapSource : ViewModel() {
    @JvmField var job: Job? = null
}

/** Whose controls a finished scan enables again (BackgroundTask2 kind 13). */
class ScanState(@JvmField val controller: View)

/**
 * A block of work: BackgroundTask2 kind 15 runs it on its scope, ServiceTaskCoroutine kind 3 emits
 * its value as a flow (snapshotFlow).
 */
fun interface Callback {
    fun run(): Any?
}

/** The playing item whose favourite mark ServiceTaskCoroutine kind 0 toggles. */
typealias LyricsTrack = PlaybackItem

/**
 * Shared coroutine classes that BackgroundTask2 kinds 1, 3 and 10 launch in a view model's scope
 * (BitmapCoroutine kind 2, ViewModelTask kind 22, SourceTask kind 5). Nothing in the program starts
 * those BackgroundTask2 kinds, so no body is written yet; the kind picks it once a caller shows it.
 */
abstract class ViewModelCoroutine(
    @JvmField val receiver: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ViewModelCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(res: Result<Any?>): Any? =
        throw IllegalStateException("${javaClass.simpleName} kind $kind is not written yet")
}

class BitmapCoroutine(receiver: Any?, completion: Continuation<*>?, kind: Byte) : ViewModelCoroutine(receiver, completion, kind) {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = BitmapCoroutine(receiver, completion, kind)
}

class ViewModelTask(receiver: Any?, completion: Continuation<*>?, kind: Byte) : ViewModelCoroutine(receiver, completion, kind) {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = ViewModelTask(receiver, completion, kind)
}

class SourceTask(receiver: Any?, completion: Continuation<*>?, kind: Byte) : ViewModelCoroutine(receiver, completion, kind) {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = SourceTask(receiver, completion, kind)
}
