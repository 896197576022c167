/*
 * Packs many coroutine bodies into one SuspendLambda subclass and picks the body to run from the
 * kind byte. For a kind, create copies the captured values (first, second, third, and sometimes
 * receiver) into a fresh instance and attaches the receiver, invoke builds that instance and
 * starts it, and invokeSuspend runs it. On first entry, with started false, a body does its work
 * up to one suspending call, sets started, and returns COROUTINE_SUSPENDED if that call suspends.
 * On resume it checks the result and finishes. The two-argument constructor feeds run instead, and
 * the companion's finishOnce completes a web page load at most once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import android.graphics.Rect
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.os.Bundle
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import android.view.ScrollCaptureSession
import android.webkit.WebView
import android.widget.Magnifier
import com.cybenor.music.kt.R
import com.cybenor.music.kt.data.service.MediaPlaybackService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Consumer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Several suspend blocks sharing one class; [kind] selects which body runs.
 * [started] tracks whether the block has already suspended once.
 */
@Suppress("UNCHECKED_CAST")
class BackgroundTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Set to true just before a body makes its suspending call, so re-entry through invokeSuspend
     * takes the resume branch and does not repeat the first-entry work.
     */
    @JvmField
    var started = false

    /**
     * Chooses the body in run, invoke, create and invokeSuspend; each constructor stores it
     * unchanged.
     */
    @JvmField
    val kind: Byte

    /**
     * Together with third and first, holds the values a body captured; create reads them back to
     * build the next instance with the same slot layout.
     */
    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    var first: Any? = null

    /**
     * Set by create to the coroutine receiver for most kinds. Some bodies overwrite it before
     * suspending to keep a value for the resume branch: kind 5 keeps its delta callback here, kind
     * 8 the channel element, and kind 16 the outer continuation. Others clear it to null.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Fills all four slots, including receiver. create uses this form for kinds 1, 3, 4 and the
     * default kind, passing its own receiver on instead of the new one.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, de: Continuation<*>?, b: Byte) : super(2, de as Continuation<Any?>?) {
        kind = b
        receiver = o
        first = o1
        second = o2
        third = o3
    }

    /**
     * Fills first, second and third in parameter order; receiver stays null until create assigns
     * it.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, de: Continuation<*>?, b: Byte) : super(2, de as Continuation<Any?>?) {
        kind = b
        first = o
        second = o1
        third = o2
    }

    /**
     * Only second and third are filled, so first starts null; kinds 5, 8 and 10 use this form.
     */
    constructor(o: Any?, o1: Any?, de: Continuation<*>?, b: Byte) : super(2, de as Continuation<Any?>?) {
        kind = b
        second = o
        third = o1
    }

    /**
     * The string goes to third and the other object to second, so kinds 14 and 18 can pass their
     * captured string and object back into the slots they were read from.
     */
    constructor(o: Any?, s1: String, o1: Any?, de: Continuation<*>?, b: Byte) : super(2, de as Continuation<Any?>?) {
        kind = b
        first = o
        third = s1
        second = o1
    }

    /** The two-argument form runs [run] on [target] instead of the suspend body. */
    constructor(target: Any, kind: Byte) : super(2, null) {
        // This form has no continuation, and the target kept in second is only read through target
        // by run.
        this.kind = kind
        second = target
        third = null
    }

    /**
     * Throws NullPointerException if second is null, so run needs an instance built with a target.
     */
    private val target: Any
        get() = second!!

    /** Runs this block with [o] as its receiver (kind 6 runs a kind 5 block so). */
    fun h(o: Any?, de: Continuation<*>): Any? = invoke(o, de)

    /**
     * Kinds 0 and 1 loop forever and end only by cancellation or by an exception thrown from a
     * call inside the loop. Every other kind runs its target once.
     */
    suspend fun run() {
        when (kind.toInt()) {
            0 -> {
                // Each value taken from holder.cache triggers one pass. When a batch is present,
                // the pass waits for a frame and then updates that batch's magnifier.
                val holder = target as MagnifierHolder
                holder.cache?.receive()
                while (true) {
                    if (holder.batch != null) {
                        val filter = SequenceFilter(13)
                        // Suspends until the frame clock from the current coroutine context
                        // delivers a frame, running the wrapped filter callback there.
                        FrameClocks.of(coroutineContext).withFrame(VoidFn(filter, 1))
                        holder.batch?.let {
                            (it.magnifier as Magnifier).update()
                        }
                    }
                    // Waits for the next signal before the following pass, so there are no updates
                    // between signals.
                    holder.cache?.receive()
                }
            }
            1 -> {
                val repository = target as DownloadRepository
                while (true) {
                    // Polls every 20000 ms, so a refresh starts at least 20 seconds after the
                    // previous one and only while active holds true.
                    delay(20000L)
                    if (repository.active.value as Boolean) {
                        repository.refresh()
                    }
                }
            }
            else -> {
                // Every kind other than 0 and 1 is treated as a ProgressRange target and invoked
                // with its handler as receiver.
                val pointerTarget = target as ProgressRange
                with(pointerTarget.handler) { pointerTarget.invoke() }
            }
        }
    }

    /**
     * Body for kind 19, kept outside invokeSuspend. It returns COROUTINE_SUSPENDED when Delays.m
     * suspends and Unit otherwise.
     */
    private fun runInContext(result: Any?): Any? {
        val scanResult = first as ScanResult
        val v = started
        if (v) {
            if (!v) {
                Logger.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume, a failed result rethrows its exception here; a successful value is
            // discarded.
            Result<Any?>(result).throwOnFailure()
        } else {
            Result<Any?>(result).throwOnFailure()
            val scope = receiver as CoroutineScope
            val entry = ScanEntry(scanResult)
            // Wraps the scope, the scan entry and the two captured values into a collector that
            // Delays.m drives with this block as continuation.
            val collector = ChainCollector(scope, entry, second as wd1, third as Function1<Any?, Any?>, null)
            started = true
            val outcome = Delays.m(scanResult, collector, this)
            val suspended = COROUTINE_SUSPENDED
            if (outcome == suspended) {
                return suspended
            }
        }
        // Returns Unit both after a resume and when the collection finishes without suspending.
        return Unit
    }

    /**
     * Builds a new instance through create with o as receiver and starts it with a Unit result.
     * For kinds 2 and 12 the value of invokeSuspend is discarded and COROUTINE_SUSPENDED is
     * returned; the other kinds return whatever invokeSuspend returned.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        return when (kind.toInt()) {
            2 -> {
                (create(o as od, o1 as Continuation<*>) as BackgroundTask).invokeSuspend(Result.success(unit))
                suspended
            }
            // Kinds 5, 6, 8 and 9 cast the receiver to their own receiver types, so a receiver of
            // the wrong type fails with ClassCastException before the body runs.
            5 -> (create(o as Function1<Any?, Any?>, o1 as Continuation<*>) as BackgroundTask).invokeSuspend(Result.success(unit))
            6 -> (create(o as qe4, o1 as Continuation<*>) as BackgroundTask).invokeSuspend(Result.success(unit))
            8 -> (create(o as i20, o1 as Continuation<*>) as BackgroundTask).invokeSuspend(Result.success(unit))
            9 -> (create(o as pc4, o1 as Continuation<*>) as BackgroundTask).invokeSuspend(Result.success(unit))
            12 -> {
                (create(o as CoroutineScope, o1 as Continuation<*>) as BackgroundTask).invokeSuspend(Result.success(unit))
                suspended
            }
            else -> (create(o as CoroutineScope, o1 as Continuation<*>) as BackgroundTask).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * Returns a fresh instance carrying this instance's captured values, with started false. For
     * most kinds w becomes the new receiver. Kinds 1, 3, 4 and the default kind copy this.receiver
     * instead and ignore w.
     */
    override fun create(w: Any?, de: Continuation<*>): Continuation<Unit> {
        val z = third
        val y = second
        when (kind.toInt()) {
            0 -> {
                // The web view and url come from second and third, so the new instance keeps the
                // same slot layout that kind 0's body reads.
                val task = BackgroundTask(first as BrowserHost, y as WebView, z as String, de, 0)
                task.receiver = w
                return task
            }
            // Kind 1 casts third to CoroutineScope, which its body never reads.
            1 -> return BackgroundTask(receiver as ResultSink, first as WorkSource, y as ConcurrentHashMap<*, *>, z as CoroutineScope, de, 1)
            2 -> {
                val task = BackgroundTask(first as Function1<Any?, Any?>, y as yc, z as s22, de, 2)
                task.receiver = w
                return task
            }
            // Kind 3 copies receiver uncast, because its body compares it directly with the
            // animated value.
            3 -> return BackgroundTask(receiver, first as eg, y as kt2, z as kt2, de, 3)
            4 -> return BackgroundTask(receiver as aa0, first as ScrollCaptureSession, y as Rect, z as Consumer<*>, de, 4)
            5 -> {
                // Only second and third are carried; kind 5 later uses first to keep its
                // latest-event holder across suspension.
                val task = BackgroundTask(y as sr3, z as bw0, de, 5)
                task.receiver = w
                return task
            }
            6 -> {
                val task = BackgroundTask(first as BackgroundTask, y as jw0, z as b93, de, 6)
                task.receiver = w
                return task
            }
            7 -> {
                val task = BackgroundTask(first as jw0, y as iv0, z as b93, de, 7)
                task.receiver = w
                return task
            }
            8 -> {
                val task = BackgroundTask(y as sr3, z as b71, de, 8)
                task.receiver = w
                return task
            }
            9 -> {
                // third is passed without a cast, because kind 9 treats it as an arbitrary initial
                // value.
                val task = BackgroundTask(first as a71, y as zn4, third, de, 9)
                task.receiver = w
                return task
            }
            10 -> {
                val task = BackgroundTask(y as MediaPlaybackService, z as MediaSession, de, 10)
                task.receiver = w
                return task
            }
            11 -> {
                val task = BackgroundTask(first as List<*>, y as PrefetchLoader, z as PrefetchCache, de, 11)
                task.receiver = w
                return task
            }
            12 -> {
                val task = BackgroundTask(first as EventHub, y as EventTarget, z as FavoritesRepository, de, 12)
                task.receiver = w
                return task
            }
            13 -> {
                val task = BackgroundTask(first as FileHandle, y as SmbBrowserViewModel, z as String, de, 13)
                task.receiver = w
                return task
            }
            14 -> {
                val task = BackgroundTask(first as SyncConfig, z as String, y as SmbBrowserViewModel, de, 14)
                task.receiver = w
                return task
            }
            15 -> {
                val task = BackgroundTask(first as UiController, y as UiModel, z as UiCallback, de, 15)
                task.receiver = w
                return task
            }
            16 -> {
                // second holds an outer continuation that kind 16 resumes itself once its block
                // finishes.
                val task = BackgroundTask(first as rx3, y as Continuation<*>, z as gh0, de, 16)
                task.receiver = w
                return task
            }
            17 -> {
                val task = BackgroundTask(first as QueryHost, y as QueryKey, z as ListConsumer, de, 17)
                task.receiver = w
                return task
            }
            18 -> {
                val task = BackgroundTask(first as TransferManager, z as String, y as String, de, 18)
                task.receiver = w
                return task
            }
            19 -> {
                // The same slots feed runInContext, which reads first as the scan result and
                // second and third for the collector.
                val task = BackgroundTask(first as ScanResult, y as wd1, z as Function1<Any?, Any?>, de, 19)
                task.receiver = w
                return task
            }
            else -> return BackgroundTask(receiver as sr3, first as fr3, y as q62, z as he5, de, 20)
        }
    }

    /**
     * Dispatches on kind. The value carried by res is either the initial Unit or the result of the
     * call that suspended. Kinds 0, 4, 11 and 16 use that value, while most others only rethrow it
     * if it is a failure.
     */
    override fun invokeSuspend(res: Result<Any?>): Any? {
        val o = res.value
        val z = false
        when (kind.toInt()) {
            0 -> {
                val scope = receiver as CoroutineScope
                val v = started
                val outcome: Any?
                if (v) {
                    if (v) {
                        Result<Any?>(o).throwOnFailure()
                        outcome = o
                    } else {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Result<Any?>(o).throwOnFailure()
                    val host = first as BrowserHost
                    val webView = second as WebView
                    val url = third as String
                    // The scope is written back to receiver before suspension. The resume branch
                    // does not use it, but the slot keeps its type.
                    receiver = scope
                    started = true
                    // Creates a cancellable continuation over this block's intercepted
                    // continuation, so the page-load callbacks can resume the coroutine from any
                    // thread.
                    val continuation = CancellableContinuationImpl(intercepted(), 1)
                    continuation.initCancellability()
                    // Shared by the pending finish action, the web view client and the
                    // cancellation handler, so the first of them to finish wins and the others do
                    // nothing.
                    val finished = AtomicBoolean(false)
                    // Stored on the host so host code can complete the load; finishOnce clears it
                    // again.
                    host.pendingFinish = BrowserFinishAction(finished, host, continuation, 0)
                    webView.webViewClient = BrowserWebViewClient(finished, host, continuation)
                    // On cancellation the same finish path runs with a different mode, so the flag
                    // and the host's pendingFinish are cleaned up even if the page never loads.
                    continuation.invokeOnCancellation(BrowserFinishAction(finished, host, continuation, 1))
                    val loadResult: Any = try {
                        // Urls without a scheme are opened over https.
                        webView.loadUrl(
                            if (!url.startsWith("http://", true) && !url.startsWith("https://", true))
                                "https://" + url else url
                        )
                        Unit
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                    // A throwing loadUrl finishes at once with a null url, so the caller is not
                    // left waiting for a page that never started.
                    if (Result<Any?>(loadResult).exceptionOrNull() != null) {
                        finishOnce(finished, host, continuation, null)
                    }
                    // Returns COROUTINE_SUSPENDED while no finish has happened yet, or the url
                    // already passed to finishOnce if the load completed synchronously.
                    outcome = continuation.getResult()
                }
                // After a resume this is the value given to finishOnce, which is a url or null.
                return outcome
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = started
                if (v) {
                    if (!v) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(o).throwOnFailure()
                } else {
                    Result<Any?>(o).throwOnFailure()
                    val source = first as WorkSource
                    val map = second as ConcurrentHashMap<*, *>
                    val sink = receiver as ResultSink
                    started = true
                    // The work map and the result sink are handed to WorkRunner.runAll; when it
                    // completes without suspending, the block returns Unit at once.
                    if (WorkRunner.runAll(source, map, sink, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = started
                if (v) {
                    if (!v) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(o).throwOnFailure()
                } else {
                    Result<Any?>(o).throwOnFailure()
                    val scope = receiver as od
                    // Wraps the receiver and the three captured values into a block that gl.x runs
                    // with this instance as its continuation.
                    val block = CoroutineBlock(scope, first as Function1<Any?, Any?>, second as yc, third as s22, null, 0)
                    started = true
                    if (gl.x(block, this) == suspended) {
                        return suspended
                    }
                }
                // Reached after gl.x returns or resumes; the body then returns null instead of
                // Unit.
                yl0.h()
                return null
            }
            3 -> {
                val target = receiver
                val animated = first as eg
                val suspended = COROUTINE_SUSPENDED
                val v = started
                if (v) {
                    if (!v) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(o).throwOnFailure()
                } else {
                    Result<Any?>(o).throwOnFailure()
                    // If the target already equals the current value, nothing animates and the
                    // listener is not called.
                    if ((target == animated.e.getValue())) {
                        return Unit
                    }
                    // The spec and listener are read from state holders at the moment of use, so
                    // later changes to them apply to the next run.
                    val specState: wn4 = second as kt2
                    val value = specState.getValue() as ph
                    started = true
                    // Animates toward the target with the spec read above; completion resumes into
                    // the listener step below.
                    if (eg.a(animated, target, value, this) == suspended) {
                        return suspended
                    }
                }
                // The listener is read again after the animation, so a listener set while
                // animating is the one notified; a null listener is skipped.
                val listenerState: wn4 = third as kt2
                val listener = listenerState.getValue() as Function1<Any?, Any?>?
                if (listener != null) {
                    listener.invoke(animated.d())
                }
                return Unit
            }
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = started
                val outcome: Any?
                if (v) {
                    if (!v) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(o).throwOnFailure()
                    outcome = o
                } else {
                    Result<Any?>(o).throwOnFailure()
                    val capture = receiver as aa0
                    val session = first as ScrollCaptureSession
                    val rect = second as Rect
                    // Copies the four edges of the Android Rect into the bounds type that
                    // capture.a expects.
                    val bounds = ur1(rect.left, rect.top, rect.right, rect.bottom)
                    started = true
                    outcome = capture.a(session, bounds, this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                // Both the direct result and the resumed value come here as bounds. h42.J turns
                // them back into a Rect for the consumer.
                val captured = outcome as ur1
                (third as Consumer<Rect>).accept(h42.J(captured))
                return Unit
            }
            5 -> {
                val latest = second as sr3
                val suspended = COROUTINE_SUSPENDED
                val v = started
                val onDelta: Function1<Any?, Any?>
                if (v) {
                    if (!v) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val ref = first as sr3
                    onDelta = receiver as Function1<Any?, Any?>
                    Result<Any?>(o).throwOnFailure()
                    // The value received on resume becomes the latest event before the loop checks
                    // it again.
                    ref.q = o as jv0?
                } else {
                    Result<Any?>(o).throwOnFailure()
                    onDelta = receiver as Function1<Any?, Any?>
                }
                // Processes events one at a time. A gv0 is passed to the delta callback, an iv0 or
                // fv0 ends the block, and any other value just leads to the next receive.
                while (true) {
                    val event = latest.q
                    if (event is iv0 || event is fv0) {
                        return Unit
                    }
                    val delta = event as? gv0
                    if (delta != null) {
                        onDelta.invoke(delta)
                    }
                    val channel = (third as bw0).K
                    val next: jv0?
                    if (channel != null) {
                        // The callback and the event holder are kept in receiver and first,
                        // because the resume branch restores them from those slots.
                        receiver = onDelta
                        first = latest
                        started = true
                        // Receives the next event from the channel with this block as
                        // continuation; a suspended receive is resumed through invokeSuspend.
                        val received = channel.l(this)
                        if (received == suspended) {
                            return suspended
                        }
                        next = received as jv0?
                    } else {
                        next = null
                    }
                    latest.q = next
                }
            }
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = started
                if (v) {
                    if (!v) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(o).throwOnFailure()
                } else {
                    Result<Any?>(o).throwOnFailure()
                    val scope = receiver as qe4
                    val task = first as BackgroundTask
                    val node = second as jw0
                    val orientation = third as b93
                    // Builds the callback from the scope, the node and the orientation, then runs
                    // the captured kind 5 block with it as receiver through h.
                    val callback = CapturedCallback(scope, node, orientation, 11)
                    started = true
                    if (task.h(callback, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = started
                if (v) {
                    if (!v) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(o).throwOnFailure()
                } else {
                    Result<Any?>(o).throwOnFailure()
                    val scope = receiver as CoroutineScope
                    val node = first as jw0
                    val onStopped = node.c0
                    // The event's value is negated when node.d0 is true, because the factor is
                    // -1.0f instead of 1.0f.
                    val velocity = k85.f((second as iv0).a, if (node.d0) -1.0f else 1.0f)
                    val orientation = third as b93
                    // Vertical orientation takes one component of the velocity through k85.c; any
                    // other orientation takes k85.b.
                    val speed = if (orientation == b93.Vertical) k85.c(velocity) else k85.b(velocity)
                    started = true
                    // Hands the scope and the chosen speed to the node's c0 handler, waiting on it
                    // if it suspends.
                    if (onStopped.d(scope, speed, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = started
                val ref: sr3
                if (v) {
                    if (!v) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = first as sr3
                    Result<Any?>(o).throwOnFailure()
                    ref.q = hf2.g
                } else {
                    Result<Any?>(o).throwOnFailure()
                    // The element carried by the receiver decides the path: an h20 marks the end
                    // of the stream, and anything else is stored as the latest value and the block
                    // returns.
                    val element = (receiver as i20).a
                    ref = second as sr3
                    val closed = element is h20
                    if (!closed) {
                        ref.q = element
                    }
                    val collector = third as b71
                    if (closed) {
                        // At the end, a g20 element carries a cause that is rethrown; for other
                        // end elements the pending value is emitted once.
                        val failed = element as? g20
                        val cause: Throwable? = if (failed != null) failed.a else null
                        if (cause != null) {
                            throw cause
                        }
                        val pending = ref.q
                        if (pending != null) {
                            var value: Any? = null
                            // A pending value identical to hf2.e is emitted as null; any other
                            // value is emitted as is.
                            if (pending !== hf2.e) {
                                value = pending
                            }
                            // Element and holder are saved before the emit suspends, so the resume
                            // branch can reset the holder.
                            receiver = element
                            first = ref
                            started = true
                            if (collector.f(value, this) == suspended) {
                                return suspended
                            }
                        }
                        // After the final emit the holder is reset to hf2.g, which also happens on
                        // the resume path.
                        ref.q = hf2.g
                    }
                }
                return Unit
            }
            9 -> {
                val state = second as zn4
                val suspended = COROUTINE_SUSPENDED
                val v = started
                if (v) {
                    if (!v) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(o).throwOnFailure()
                } else {
                    Result<Any?>(o).throwOnFailure()
                    // Ordinal 0 collects the upstream into the state, ordinal 1 does nothing, and
                    // ordinal 2 resets the state to the captured initial value. Any other ordinal
                    // calls yl0.o() and returns null.
                    val ordinal = (receiver as pc4).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                yl0.o()
                                return null
                            }
                            val initial = third
                            // A sentinel initial value cannot be restored, so the reset is refused
                            // with UnsupportedOperationException.
                            if (initial === sw.o) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            state.i(initial)
                        }
                    } else {
                        val upstream = first as a71
                        started = true
                        // The upstream writes into the state with this block as continuation, and
                        // the block returns Unit when the collection completes.
                        if (upstream.e(state, this) == suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            10 -> {
                val service = second as MediaPlaybackService
                val suspended = COROUTINE_SUSPENDED
                val v = started
                var track: TrackEntity? = null
                // Works out whether the current track is a favorite; every failure on the way
                // yields false.
                val contains: Boolean = run favorite@{
                    val loaded: Any? = run loaded@{
                        var stored: Any? = null
                        if (v) {
                            if (!v) {
                                Logger.fail("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            // On resume the track saved before suspension is restored from first,
                            // so the favorite button's enabled state stays correct.
                            track = first as TrackEntity?
                            try {
                                Result<Any?>(o).throwOnFailure()
                                stored = o
                            } catch (e: Throwable) {
                                return@loaded Result.Failure(e)
                            }
                        } else {
                            Result<Any?>(o).throwOnFailure()
                            val current = service.controller.state.value.current
                            track = current
                            var neteaseId: String? = null
                            if (current != null) {
                                var key = current.sourceKey
                                if (key != null) {
                                    // Only keys with this prefix are matched against the liked
                                    // ids, and the prefix is stripped first. Any other key falls
                                    // through to the library lookup by track id.
                                    if (!key.startsWith("netease:")) {
                                        key = null
                                    }
                                    neteaseId = if (key != null) key.removePrefix("netease:") else null
                                }
                            }
                            if (neteaseId != null) {
                                val likes = service.sessionDao
                                // Matching keys are answered from the current liked-id set without
                                // suspending.
                                return@favorite likes.likedIds.value.contains(neteaseId)
                            }
                            // With no current track the favorite state is false, and the favorite
                            // button below is built disabled.
                            if (current == null) {
                                return@favorite false
                            }
                            try {
                                val repository = service.libraryDao
                                val id = current.id
                                // The current track is saved in first before the lookup, because
                                // the resume branch reads it from there.
                                receiver = null
                                first = current
                                started = true
                                // Looks the track up by id in the library; the result, direct or
                                // resumed, must be a Boolean.
                                stored = suspend { repository.fetchById(id) }.startCoroutineUninterceptedOrReturn(this)
                                if (stored == suspended) {
                                    return suspended
                                }
                            } catch (e: Throwable) {
                                return@loaded Result.Failure(e)
                            }
                        }
                        try {
                            // A non-Boolean lookup result fails this cast and, like a thrown
                            // lookup, counts as not a favorite.
                            stored as Boolean
                        } catch (e: Throwable) {
                            Result.Failure(e)
                        }
                    }
                    (if (loaded is Result.Failure) false else loaded) as Boolean
                }
                // The lyric button's label and icon follow the current enabled state, so the label
                // offers the opposite action.
                val lyricEnabled = service.desktopLyric.enabledBinding.value as Boolean
                val session = third as MediaSession
                val lyricButton = CommandButton.Builder(CommandButton.ICON_UNDEFINED)
                lyricButton.setDisplayName(service.getString(
                    if (lyricEnabled) R.string.notif_desktop_lyric_off else R.string.notif_desktop_lyric_on
                ))
                lyricButton.setCustomIconResId(if (lyricEnabled) R.drawable.ic_notif_lyric_on else R.drawable.ic_notif_lyric_off)
                val bundle = Bundle.EMPTY
                // Both buttons send a custom session command with an empty bundle; the command
                // names are how the session tells them apart.
                lyricButton.setSessionCommand(SessionCommand("cybenor.custom.LYRICS", bundle))
                val lyricCommand = lyricButton.build()
                val favoriteButton = CommandButton.Builder(CommandButton.ICON_UNDEFINED)
                favoriteButton.setDisplayName(service.getString(
                    if (contains) R.string.notif_favorite_remove else R.string.notif_favorite_add
                ))
                favoriteButton.setCustomIconResId(if (contains) R.drawable.ic_notif_favorite else R.drawable.ic_notif_favorite_border)
                favoriteButton.setSessionCommand(SessionCommand("cybenor.custom.FAVORITE", bundle))
                // The button is enabled only when a track exists.
                favoriteButton.setEnabled(if (track != null) true else z)
                // The lyric button comes first and the favorite button second in the layout.
                val list = gl.U(arrayOf(lyricCommand, favoriteButton.build()))
                // If the coroutine was cancelled while the favorite state was loading, the layout
                // and notification are left as they were.
                if (!context.isActive) return Unit
                session.setCustomLayout(list as List<CommandButton>)
                // The notification is refreshed after the layout change so it shows the new
                // buttons.
                service.updateNotification()
                return Unit
            }
            11 -> {
                val scope = receiver as CoroutineScope
                val suspended = COROUTINE_SUSPENDED
                val v = started
                val outcome: Any?
                if (v) {
                    if (v) {
                        Result<Any?>(o).throwOnFailure()
                        outcome = o
                    } else {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Result<Any?>(o).throwOnFailure()
                    // Only the first six items are loaded, in parallel.
                    val iterable = (first as List<*>).take(6)
                    val loader = second as PrefetchLoader
                    val cache = third as PrefetchCache
                    // The result of m60.t0 is used as the list's initial capacity.
                    val list = ArrayList<Any?>(m60.t0(iterable, 10))
                    for (item in iterable as Iterable<PrefetchItem>) {
                        // Each item gets its own child coroutine in the receiver scope, running a
                        // block over the item, the loader and the cache; children of one batch run
                        // concurrently.
                        list.add(scope.launch(block = CoroutineBlock(item, loader, cache, null, 5) as suspend CoroutineScope.() -> Unit))
                    }
                    receiver = null
                    started = true
                    // Waits on all launched jobs through tq.C. Its value, or COROUTINE_SUSPENDED,
                    // is returned as is.
                    outcome = tq.C(list, this)
                }
                return outcome
            }
            12 -> {
                val scope = receiver as CoroutineScope
                val suspended = COROUTINE_SUSPENDED
                val v = started
                if (v) {
                    if (!v) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(o).throwOnFailure()
                } else {
                    Result<Any?>(o).throwOnFailure()
                    val events = (first as EventHub).events
                    // Each event from the hub is applied through a collector that holds the
                    // target, the scope and the favorites repository.
                    val collector = FlowCollectorBlock(second as EventTarget, scope, third as FavoritesRepository)
                    receiver = null
                    started = true
                    // Collection lasts until the event flow completes or the coroutine is
                    // cancelled.
                    if (suspend { events.collect { collector.apply(it) } }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                        return suspended
                    }
                }
                yl0.h()
                return null
            }
            13 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = started
                if (v) {
                    if (!v) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(o).throwOnFailure()
                } else {
                    Result<Any?>(o).throwOnFailure()
                    val config = first as FileHandle
                    val viewModel = second as SmbBrowserViewModel
                    val path = third as String
                    val outcome: Any? = try {
                        // A null share throws NullPointerException, which the catch below turns
                        // into a failure passed to the main-thread block.
                        if (config.share!!.isBlank()) {
                            // Without a share the server's shares are listed, cached for a minute.
                            val key = config.host + "|" + config.username + "|" + config.password
                            val currentTimeMillis = System.currentTimeMillis()
                            val cache = viewModel.shareCache
                            val shares: Iterable<*>
                            // For example, a cache created at 1000 ms is reused at 60999 ms but
                            // reloaded at 61000 ms, and any change in host, user or password also
                            // forces a reload.
                            if (cache != null && cache.key == key && currentTimeMillis - cache.createdAt < 60000L) {
                                shares = cache.shares
                            } else {
                                val list = AppUtils2.listSmbShares(config)
                                viewModel.shareCache = ShareListCache(key, list, currentTimeMillis)
                                shares = list
                            }
                            val list = ArrayList<Any?>(m60.t0(shares, 10))
                            for (share in shares as Iterable<String>) {
                                // Each share becomes a directory entry whose path is two
                                // backslashes followed by the share name.
                                list.add(RemoteEntry(share, "\\\\" + share, true))
                            }
                            // Share listings are flagged true with a file count of 0.
                            RemoteListing(list, true, 0)
                        } else {
                            val clientKey = config.connectionKey()
                            var client = viewModel.connection
                            // The open connection is reused only while its stored key matches;
                            // otherwise the old session is closed under the client's lock and
                            // replaced.
                            if (client == null || !(viewModel.host == clientKey)) {
                                if (client != null) {
                                    try {
                                        // Errors while closing are swallowed, so a broken old
                                        // session never stops the new connection from being made.
                                        synchronized(client.lock) {
                                            try {
                                                val session = client.session as SmbSession?
                                                if (session != null) {
                                                    session.close()
                                                }
                                            } catch (e: Throwable) {
                                            }
                                            client.session = null
                                        }
                                    } catch (e: Throwable) {
                                    }
                                }
                                client = SmbClient(config)
                                viewModel.connection = client
                                viewModel.host = clientKey
                            }
                            // Lists the path over the current connection; a failure here also
                            // becomes the Result.Failure handed to the main-thread block.
                            val list = client.list(path)
                            val directories = ArrayList<Any?>()
                            val size = list.size
                            var i = 0
                            while (i < size) {
                                val entry = list.get(i)
                                i++
                                if ((entry as RemoteEntry).isDirectory) {
                                    directories.add(entry)
                                }
                            }
                            // Only directories are kept and sorted, while files are only counted.
                            val sorted = directories.sortedWith(SortComparator(23))
                            var fileCount: Int
                            if (list.isEmpty()) {
                                fileCount = 0
                            } else {
                                val size1 = list.size
                                fileCount = 0
                                var i2 = 0
                                while (i2 < size1) {
                                    val entry = list.get(i2)
                                    i2++
                                    if (!(entry as RemoteEntry).isDirectory && ++fileCount < 0) {
                                        gl.o0()
                                        throw NullPointerException()
                                    }
                                }
                            }
                            // For example, two folders and three files give a listing of the two
                            // sorted folders, flagged false, with a file count of 3.
                            RemoteListing(sorted, false, fileCount)
                        }
                    } catch (e: Throwable) {
                        // Any listing failure is wrapped in Result.Failure and handed to the main-thread
                        // block instead of being thrown here.
                        Result.Failure(e)
                    }
                    val main = Dispatchers.Main
                    // The main-thread block receives the listing or the failure, together with the
                    // requested path and the file handle.
                    val block = ContinuationBlock(second as SmbBrowserViewModel, outcome, third as String, first as FileHandle, null, 5)
                    receiver = null
                    started = true
                    // Switches to the main dispatcher for the delivery and suspends until that
                    // block returns.
                    if (suspend { withContext(main, block as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            14 -> {
                val root = "/"
                val suspended = COROUTINE_SUSPENDED
                val v = started
                if (v) {
                    if (!v) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(o).throwOnFailure()
                } else {
                    Result<Any?>(o).throwOnFailure()
                    val config = first as SyncConfig
                    var path = third as String
                    val outcome: Any? = try {
                        // The client is built from a copy of the config whose remote path is the
                        // requested one.
                        val client = WebDavClient(config.copy(remotePath = path))
                        // An empty or root path is replaced by the server's home directory.
                        if (path.isBlank() || (path == "/")) {
                            // A failed probe throws its message as IllegalStateException, which
                            // ends up as a failure in the outcome.
                            val check = client.probeServer()
                            if (!check.ok) {
                                throw IllegalStateException(check.message)
                            }
                            val homePath = check.detail
                            // A blank home directory from the probe falls back to "/".
                            path = if (!homePath.isBlank()) homePath else root
                        }
                        // With depth "1" the response also includes the requested collection
                        // itself, which the filter below drops by comparing paths with trailing
                        // slashes trimmed.
                        val iterable = client.listDirectory(client.resolveUrl(path, true), "1")
                        val list = ArrayList<Any?>()
                        for (item in iterable) {
                            val entry = item as RemoteEntry
                            // For example, with path "/music" an entry at "/music/" is dropped as
                            // the collection itself, while "/music/a/" is kept.
                            if (entry.isDirectory && !(entry.path.trimEnd('/') == path.trimEnd('/'))) {
                                list.add(item)
                            }
                        }
                        val sorted = list.sortedWith(SortComparator(24))
                        // The pair carries the resolved path, which may differ from the requested
                        // path passed separately to the main-thread block.
                        Pair(path, sorted)
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                    val main = Dispatchers.Main
                    // The main-thread block gets the pair or the failure along with the path as
                    // originally requested.
                    val block = ActionCoroutine(second as SmbBrowserViewModel, outcome, third as String, null, 8)
                    receiver = null
                    started = true
                    if (suspend { withContext(main, block as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            15 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = started
                if (v) {
                    if (!v) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(o).throwOnFailure()
                } else {
                    Result<Any?>(o).throwOnFailure()
                    val scope = receiver as CoroutineScope
                    // Main.immediate lets the UI block run without redispatch when the caller is
                    // already on the main thread.
                    val immediate = Dispatchers.Main.immediate
                    val block = MainBlock(first as UiController, second as UiModel, scope, third as UiCallback, null, 1)
                    started = true
                    if (suspend { withContext(immediate, block as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            16 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = started
                val continuation: Continuation<Any?>
                val outcome: Any?
                if (v) {
                    if (!v) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    continuation = receiver as Continuation<Any?>
                    Result<Any?>(o).throwOnFailure()
                    outcome = o
                } else {
                    Result<Any?>(o).throwOnFailure()
                    // Reads a context element by key b51.r_2 from the receiver scope and requires
                    // it to be a dispatcher; a missing element throws NullPointerException.
                    val element = (receiver as CoroutineScope).s().E(b51.r_2)
                    val dispatcher = element!! as df0
                    val database = first as rx3
                    val wrapper = y15(dispatcher)
                    // Combines the dispatcher with its wrapper and then adds an element bound to
                    // the database's thread local, forming the context the block runs in.
                    val context = p45.b0(dispatcher as n2, wrapper)
                    val threadLocal = database.i
                    val transactionContext = context.A(wy4(context, threadLocal))
                    continuation = second as Continuation<Any?>
                    val block = third as gh0
                    // The outer continuation is kept in receiver, because the resume branch takes
                    // it from there.
                    receiver = continuation
                    started = true
                    // Runs the captured block inside that context; a direct result skips
                    // suspension.
                    outcome = suspend { withContext(transactionContext, block as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                // The block's result goes to the outer continuation instead of being this
                // coroutine's value, which is always Unit.
                continuation.resumeWith(Result.success(outcome))
                return Unit
            }
            17 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = started
                if (v) {
                    if (!v) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(o).throwOnFailure()
                } else {
                    Result<Any?>(o).throwOnFailure()
                    val host = first as QueryHost
                    val key = second as QueryKey
                    val outcome: Any? = try {
                        // The query runs on the current thread; a thrown exception is captured
                        // instead of propagating.
                        host.source.query(key)
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                    val empty = emptyList<Any?>()
                    // A failed query delivers an empty list in place of its list.
                    val list = (if (outcome is Result.Failure) empty else outcome) as List<*>?
                    val main = Dispatchers.Main
                    // The list is delivered to the consumer on the main dispatcher.
                    val block = ListDeliveryBlock(third as ListConsumer, list, null, 13)
                    receiver = null
                    started = true
                    if (suspend { withContext(main, block as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            18 -> {
                val id = third as String
                val manager = first as TransferManager
                val scope = receiver as CoroutineScope
                val suspended = COROUTINE_SUSPENDED
                val v = started
                // Failures of the transfer are ignored; the job is unregistered either way.
                run attempt@{
                    // Only the resumed or direct transfer result is read here; failures end the
                    // attempt quietly.
                    var outcome: Any? = null
                    if (v) {
                        if (!v) {
                            Logger.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            Result<Any?>(o).throwOnFailure()
                            outcome = o
                        } catch (e: Throwable) {
                            return@attempt
                        }
                    } else {
                        Result<Any?>(o).throwOnFailure()
                        val target = second as String
                        try {
                            val service = manager.downloadCache
                            val callback = CallbackHolder(27)
                            // The scope is kept in receiver for consistency with the cleanup
                            // below, which reads the captured scope.
                            receiver = scope
                            started = true
                            // The transfer runs on the IO dispatcher with the manager's download
                            // cache, the id, the target and a callback holder.
                            outcome = suspend { withContext(Dispatchers.IO, TransferBlock(service, id, target, callback, null) as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                            if (outcome == suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            return@attempt
                        }
                    }
                    try {
                        outcome as TransferResult?
                    } catch (e: Throwable) {
                    }
                }
                // Reached after success or failure. The entry is removed only when the id still
                // maps to this scope's job, so a newer transfer registered under the same id stays
                // in place.
                val job = scope.coroutineContext[Job]
                if (job != null) {
                    (manager.downloadTasks as ConcurrentHashMap<Any, Any>).remove(id, job)
                }
                return Unit
            }
            19 -> return runInContext(o)
            else -> {
                val listener = third as he5
                val owner = second as q62
                val unit = Unit
                val tracker = first as fr3
                val suspended = COROUTINE_SUSPENDED
                val v = started
                run finished@{
                    // Holds the failure to report after cleanup; reaching the end of the block
                    // without a failure skips this path.
                    val failure: Throwable = if (v) {
                        if (!v) {
                            Logger.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            Result<Any?>(o).throwOnFailure()
                            return@finished
                        } catch (e: Throwable) {
                            e
                        }
                    } else {
                        Result<Any?>(o).throwOnFailure()
                        val pending = (receiver as sr3).q as uo2?
                        if (pending != null) {
                            // The pending value, when one exists, gets a value derived from the
                            // tracker before the block runs.
                            pending.r = gl.c(tracker.x)
                        }
                        try {
                            started = true
                            val block = er3(tracker, null)
                            val context = r
                            val element = SharedHelpers.contextElement(context)
                            // Runs the tracker block in the tracker's own context, together with a
                            // context element taken from this coroutine's context.
                            var outcome = suspend { withContext(tracker.a, CoroutineBlock(tracker, block, element, null, 7) as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                            if (outcome != suspended) {
                                outcome = unit
                            }
                            // Returns COROUTINE_SUSPENDED only when the call above suspended;
                            // otherwise it continues to cleanup.
                            if ((if (outcome != suspended) unit else outcome) == suspended) {
                                return suspended
                            }
                            return@finished
                        } catch (e: Throwable) {
                            e
                        }
                    }
                    // The listener is passed to owner.g().f before the failure is rethrown, so
                    // this step runs whether the block succeeds or fails.
                    owner.g().f(listener)
                    throw failure
                }
                // On success the same cleanup runs, and the block returns Unit.
                owner.g().f(listener)
                return unit
            }
        }
    }

    companion object {
        /** Completes the page load once; later calls are ignored. */
        @JvmStatic
        fun finishOnce(finished: AtomicBoolean, host: BrowserHost, continuation: CancellableContinuation<Any?>, url: String?) {
            // Only the first caller flips the flag; a later load event, failure or cancellation
            // does nothing.
            if (finished.compareAndSet(false, true)) {
                // Clears the host's pending finish action, so the host no longer holds a reference
                // to this load.
                host.pendingFinish = null
                // The continuation is resumed only while it is not completed; otherwise the
                // flag and pendingFinish are still cleared, but nothing is resumed.
                if (continuation.isActive) {
                    // Resumes with the url, which is null when the load failed or the finish had
                    // no url.
                    continuation.resumeWith(Result.success(url))
                }
            }
        }
    }
}
