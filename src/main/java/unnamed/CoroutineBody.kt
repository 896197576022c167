/*
 * Packs many unrelated suspending tasks into one SuspendLambda subclass. caseId picks the body,
 * and p1, p2 and p3 carry its captured values, then hold locals across a suspension. invoke builds
 * a fresh copy through create, putting the invoke argument into p1 or p2 for bodies that take one,
 * and starts it by calling invokeSuspend with Unit. Each body reads invoked: false means a first
 * run that does setup and calls a suspending function, and true means a resume that reads the
 * delivered result. Returning COROUTINE_SUSPENDED hands control back until the continuation
 * resumes this same instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.CancellationException

/**
 * Several suspending bodies sharing one class; [caseId] selects the body that runs.
 */
class CoroutineBody : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body in both create and invokeSuspend. The first constructor sets it to 27, and
     * any value outside 0 to 28 runs the final search-and-merge branch.
     */
    val caseId: Byte
    /**
     * First slot. It holds a captured value, the invoke argument for many cases, or a value saved
     * before suspending so the resumed run can read it back, such as the producer in cases 4 and
     * 9.
     */
    var p1: Any? = null
    /**
     * False on a fresh instance and set to true just before the suspending call, so a later
     * invokeSuspend on the same instance takes the resume path. Case 27 instead uses it as a
     * captured enabled flag.
     */
    var invoked: Boolean = false
    /**
     * Second slot. Cases 4, 9 and 16 receive the invoke argument here and clear it once the value
     * is moved to p1. Case 13 keeps its channel iterator here across suspensions.
     */
    var p2: Any? = null
    /**
     * Third slot. It is fixed at construction, and create copies it unchanged into every instance
     * it builds.
     */
    val p3: Any?

    constructor(
        callback: Function1<Any?, Any?>,
        enabled: Boolean,
        first: ValueState,
        second: ValueState,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        // Case 27 keeps the callback in p1, the enabled flag in invoked and two boolean states in
        // p2 and p3. create rebuilds it from these same fields.
        caseId = 27
        p1 = callback
        invoked = enabled
        p2 = first
        p3 = second
    }

    /**
     * Used for cases 4, 9 and 16, which receive the invoke argument in p2 afterwards, and for case
     * 13, which ignores it. p1 and p2 stay null until a body or create sets them.
     */
    constructor(p3: Any?, completion: Continuation<*>?, caseId: Byte) : super(2, completion as Continuation<Any?>?) {
        this.caseId = caseId
        this.p3 = p3
    }

    /**
     * Used for the cases that take the invoke argument into p1 after construction. Also used for
     * cases 21 and 23, which drop the argument, and for the template block that case 8 builds.
     */
    constructor(p2: Any?, p3: Any?, completion: Continuation<*>?, caseId: Byte) : super(2, completion as Continuation<Any?>?) {
        this.caseId = caseId
        this.p2 = p2
        this.p3 = p3
    }

    /**
     * Used when all three slots are captured up front and the invoke argument is ignored, as in
     * cases 0, 3, 5, 8, 12 and 19.
     */
    constructor(p1: Any?, p2: Any?, p3: Any?, completion: Continuation<*>?, caseId: Byte) : super(2, completion as Continuation<Any?>?) {
        this.caseId = caseId
        this.p1 = p1
        this.p2 = p2
        this.p3 = p3
    }

    /**
     * Case 26 body. On first run it records p1 as the outer scope of the ScrollLogic in p2, then
     * calls the block in p3 with that logic's scrollScope as receiver and this instance as
     * continuation. If the block suspends, COROUTINE_SUSPENDED is passed back. On resume, only a
     * failure from the block is rethrown, and the body returns Unit.
     */
    private fun scrollWithScope(result: Any?): Any? {
        val v = invoked
        if (v) {
            if (!v) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Result<Any?>(result).throwOnFailure()
        } else {
            Result<Any?>(result).throwOnFailure()
            val w = p1 as ScrollHandle
            val x = p2 as ScrollLogic
            // Stored before the block runs, so the ScrollLogic already holds this handle while the
            // block executes.
            x.outerScope = w
            val y = p3 as Function2<Any?, Any?, Any?>
            val scope = x.scrollScope
            // Set before the call because the block may resume this continuation, and that resumed
            // invokeSuspend must take the resume branch instead of starting the block again.
            invoked = true
            val value = y.invoke(scope, this)
            val suspended = COROUTINE_SUSPENDED
            if (value === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Case 27 body, which never suspends. It passes true to the callback only when at least one of
     * the two boolean states is true and the captured enabled flag is set. Example: states false
     * and true with enabled true give true; the same states with enabled false give false.
     */
    private fun notifyEnabled(result: Any?): Any? {
        Result<Any?>(result).throwOnFailure()
        (p1 as Function1<Any?, Any?>).invoke(
            ((p2 as ValueState).getValue() as Boolean || (p3 as ValueState).getValue() as Boolean) && invoked
        )
        return Unit
    }

    /**
     * Case 28 body. It builds a snapshot flow that reads the ObservedState in p2 and collects it
     * with a collector bound to the EventTarget in p3 and the scope in p1. collect returns
     * COROUTINE_SUSPENDED while it waits, and a later resume only rethrows a failure before
     * returning Unit.
     */
    private fun collectObserved(result: Any?): Any? {
        val v = invoked
        if (v) {
            if (!v) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Result<Any?>(result).throwOnFailure()
        } else {
            Result<Any?>(result).throwOnFailure()
            val w = p1 as TaskScope
            val x = p2 as ObservedState
            val flow = FlowHelpers.snapshotFlowOf(ObservedReader(x, 2))
            val collector = FlowValueCollector(p3 as EventTarget, w, 8)
            invoked = true
            val value = flow.collect(collector, this)
            val suspended = COROUTINE_SUSPENDED
            if (value === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Starts a fresh copy built by create, with Unit as the start result. For case 27 the body's
     * return value is dropped and Unit is returned. Every other case returns whatever
     * invokeSuspend gives, which is COROUTINE_SUSPENDED or the body's own result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Unit
        if (caseId.toInt() == 27) {
            (create(value, completion as Continuation<*>) as CoroutineBody).invokeSuspend(Result.success(unit))
            return unit
        }
        return (create(value, completion as Continuation<*>) as CoroutineBody).invokeSuspend(Result.success(unit))
    }

    /**
     * Builds a new instance with the same caseId and slots, so each invoke runs on its own fields
     * and never disturbs this one. value goes into p1 or p2 depending on the case, or is dropped
     * when the case captures everything. Example: case 4 passes only p3 and then sets p2 = value,
     * because its body reads the producer from p2 on first run.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val p3 = this.p3
        return when (caseId.toInt()) {
            0 -> CoroutineBody(p1, p2, p3, completion, 0)
            // Cases built from p2 and p3 and then given p1 = value receive the invoke argument as
            // their first slot, typically the scope or handle their body casts p1 to.
            1 -> CoroutineBody(p2, p3, completion, 1).also { it.p1 = value }
            2 -> CoroutineBody(p2, p3, completion, 2).also { it.p1 = value }
            3 -> CoroutineBody(p1, p2, p3, completion, 3)
            // Receives its argument in p2, which leaves p1 free to hold the producer across the
            // suspension.
            4 -> CoroutineBody(p3, completion, 4).also { it.p2 = value }
            5 -> CoroutineBody(p1, p2, p3, completion, 5)
            6 -> CoroutineBody(p2, p3, completion, 6).also { it.p1 = value }
            7 -> CoroutineBody(p2, p3, completion, 7).also { it.p1 = value }
            8 -> CoroutineBody(p1, p2, p3, completion, 8)
            9 -> CoroutineBody(p3, completion, 9).also { it.p2 = value }
            10 -> CoroutineBody(p2, p3, completion, 10).also { it.p1 = value }
            11 -> CoroutineBody(p2, p3, completion, 11).also { it.p1 = value }
            12 -> CoroutineBody(p1, p2, p3, completion, 12)
            // Case 13 ignores the argument and captures only the channel in p3.
            13 -> CoroutineBody(p3, completion, 13)
            14 -> CoroutineBody(p2, p3, completion, 14).also { it.p1 = value }
            15 -> CoroutineBody(p2, p3, completion, 15).also { it.p1 = value }
            16 -> CoroutineBody(p3, completion, 16).also { it.p2 = value }
            17 -> CoroutineBody(p2, p3, completion, 17).also { it.p1 = value }
            18 -> CoroutineBody(p2, p3, completion, 18).also { it.p1 = value }
            19 -> CoroutineBody(p1, p2, p3, completion, 19)
            20 -> CoroutineBody(p2, p3, completion, 20).also { it.p1 = value }
            // Cases 21 and 23 drop the argument. Their bodies use p1 only to save a state object
            // across the suspension.
            21 -> CoroutineBody(p2, p3, completion, 21)
            22 -> CoroutineBody(p2, p3, completion, 22).also { it.p1 = value }
            23 -> CoroutineBody(p2, p3, completion, 23)
            24 -> CoroutineBody(p2, p3, completion, 24).also { it.p1 = value }
            25 -> CoroutineBody(p2, p3, completion, 25).also { it.p1 = value }
            26 -> CoroutineBody(p2, p3, completion, 26).also { it.p1 = value }
            // Case 27 is rebuilt with its dedicated constructor. It is the only case where the
            // current invoked value is carried into the copy, because here it is data rather than
            // progress.
            27 -> CoroutineBody(p1 as Function1<Any?, Any?>, invoked, p2 as ValueState, p3 as ValueState, completion)
            28 -> CoroutineBody(p2, p3, completion, 28).also { it.p1 = value }
            else -> CoroutineBody(p2, p3, completion, 29).also { it.p1 = value }
        }
    }

    /**
     * Runs the body chosen by caseId. res holds the start value on first entry and the result of
     * the awaited call on a resume. Each body checks it with throwOnFailure, so a failure is
     * rethrown at the point where the body continues, unless that case catches it and turns it
     * into a value.
     */
    override fun invokeSuspend(res: Result<Any?>): Any? {
        val result = res.value
        when (caseId.toInt()) {
            // Emits the InteractionEvent in p2 through the emitter in p1, then runs the optional
            // DoneCallback in p3. The callback runs on both the direct and the resumed path, but
            // only after emit has finished. A failed emit is rethrown before the callback is
            // reached.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val w = p1 as InteractionEmitter
                    val x = p2 as InteractionEvent
                    invoked = true
                    if (w.emit(x, this) === suspended) {
                        return suspended
                    }
                }
                // A null callback is allowed and is simply skipped.
                val y = p3 as DoneCallback?
                y?.run()
                return Unit
            }
            // Collects a snapshot flow over the WatchedState in p2. Each value goes to a collector
            // that also holds the producer from p1 and the ValueState from p3. The body returns
            // Unit once collection ends.
            1 -> {
                val x = p2 as WatchedState
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val w = p1 as StateProducer
                    val flow = FlowHelpers.snapshotFlowOf(StateSnapshotReader(x, 1))
                    val collector = StateValueCollector(w, x, p3 as ValueState, 0)
                    invoked = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs the block from p2 inside a ProgressTask on the IO dispatcher and turns its
            // String result or its failure into a final ProgressState. Success gives progress 100
            // with the string. Failure keeps the current progress and shows the exception message,
            // or the exception class's simple name when the message is null. Example: an error
            // with a null message at progress 40 becomes ProgressState(40, that simple name,
            // false).
            2 -> {
                val y = p3 as ProgressViewModel
                val state = y.state
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                val outcome: Any?
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resume path. A failure from the IO work is caught and kept as a value rather
                    // than thrown, so the state update below still runs.
                    outcome = try {
                        Result<Any?>(result).throwOnFailure()
                        result as String?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val x = p2 as Function2<Any?, Any?, Any?>
                    outcome = try {
                        val task = ProgressTask(x, y, null, 7)
                        // Nothing in this body reads p1 after this point.
                        p1 = null
                        invoked = true
                        // startCoroutineUninterceptedOrReturn runs the withContext call directly
                        // with this instance as continuation. It returns the value at once if no
                        // suspension happened; otherwise it returns COROUTINE_SUSPENDED and later
                        // resumes this instance with the value.
                        val value = suspend { withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                        if (value === suspended) {
                            return suspended
                        }
                        value as String?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                }
                // Exactly one of the two updates below runs: the success update when outcome is a
                // value, and the error update when it is a Failure.
                if (outcome !is Result.Failure) {
                    val s = outcome as String?
                    state.updateState(null, ProgressState(100, s, false))
                }
                val error = (outcome as? Result.Failure)?.exception
                if (error != null) {
                    val value = state.getValue() as ProgressState
                    val message = error.message
                    val s = message ?: error.javaClass.simpleName
                    val progress = value.progress
                    state.updateState(null, ProgressState(progress, s, false))
                }
                return Unit
            }
            // Brings the bounds from the BoundsProvider into view in the container node behind the
            // ViewRequester in p1. If the bounds are null or already visible, it returns at once.
            // Otherwise it queues a BringRequest holding a cancellable continuation and suspends
            // until that continuation is resumed or cancelled.
            3 -> {
                val unit = Unit
                val w = p1 as ViewRequester
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val node = w.responder
                    val provider = BoundsProvider(w, p2 as BoundsSource, p3 as BoundsTarget)
                    invoked = true
                    // This first read decides whether anything needs doing. A null result means
                    // there is nothing to bring into view.
                    val bounds = provider.bounds() as Bounds?
                    var outcome: Any?
                    if (bounds != null && !ScrollContainerNode.isVisible(node, bounds, 0L, 0L, 3)) {
                        // Wraps the intercepted form of this instance, so resuming the request
                        // later re-enters this body through its dispatcher.
                        val cont = PendingContinuation(1, ContinuationUtil.intercepted(this))
                        // Must run before any handler is registered on the continuation, such as
                        // the invokeOnCancellation call below.
                        cont.initCancellability()
                        val request = BringRequest(provider, cont)
                        val queue = node.requests
                        val items = queue.items as ItemVector
                        // The bounds are read again. If they have become null, the continuation
                        // resumes at once with Unit and the request is never queued.
                        val current = provider.bounds() as Bounds?
                        if (current == null) {
                            cont.resumeWith(unit)
                        } else {
                            // Registers a RemoveRequest for this queue and request, which runs if
                            // the continuation is cancelled.
                            cont.invokeOnCancellation(RemoveRequest(queue, request, 11))
                            // index starts at the last queued entry and walks toward the first.
                            val range = RangeUtil.until(0, items.size)
                            val first = range.first
                            var index = range.last
                            // Walk the queued requests from newest to oldest looking for one that contains this one.
                            var inserted = false
                            if (first <= index) {
                                while (true) {
                                    // Queued requests whose bounds are now null are skipped.
                                    val other = (items.content[index] as BringRequest).bounds.bounds() as Bounds?
                                    if (other != null) {
                                        // If the intersection equals the new bounds, the new area
                                        // lies inside the other request's area. The new request is
                                        // then queued right after that one and the walk stops.
                                        // Example: new 10..20 inside other 0..50 gives an overlap
                                        // of 10..20, equal to the new bounds.
                                        val overlap = current.intersect(other)
                                        if (overlap == current) {
                                            items.add(index + 1, request)
                                            inserted = true
                                            break
                                        }
                                        // If the overlap equals the other's bounds, the older area
                                        // lies inside the new one and is left alone. If neither
                                        // area contains the other, every entry from index to the
                                        // end is cancelled, and the walk then continues toward the
                                        // front.
                                        if (overlap != other) {
                                            val error = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                            // Cancels continuations from the last entry down to
                                            // index. The new request is not in the list yet, so it
                                            // is never cancelled here.
                                            var last = items.size - 1
                                            if (index <= last) {
                                                while (true) {
                                                    (items.content[last] as BringRequest).continuation.cancel(error)
                                                    if (last == index) {
                                                        break
                                                    }
                                                    last--
                                                }
                                            }
                                        }
                                    }
                                    if (index == first) {
                                        break
                                    }
                                    index--
                                }
                            }
                            // No queued request contains the new area, so the new request goes to
                            // the front of the queue.
                            if (!inserted) {
                                items.add(0, request)
                            }
                            // A running animation is not restarted. A new one is launched only
                            // when the node is idle.
                            if (!node.isAnimating) {
                                node.launchAnimation(0L)
                            }
                        }
                        // getResult gives COROUTINE_SUSPENDED while the continuation is still
                        // pending. Any other outcome, including an immediate resume with Unit, is
                        // turned into Unit.
                        outcome = cont.getResult()
                        if (outcome !== suspended) {
                            outcome = unit
                        }
                    } else {
                        outcome = unit
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Runs BitmapWork on the bitmap in p3 on the default dispatcher and stores the result
            // in the StateProducer. A null bitmap is passed through as it is.
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                val x: StateProducer
                val value: Any?
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    x = p1 as StateProducer
                    Result<Any?>(result).throwOnFailure()
                    value = result
                } else {
                    x = p2 as StateProducer
                    Result<Any?>(result).throwOnFailure()
                    val task = BitmapWork(p3 as Bitmap?, null, 0)
                    // The producer moves from p2 to p1 here, and the resume branch reads it back
                    // from p1.
                    p2 = null
                    p1 = x
                    invoked = true
                    value = suspend { withContext(DispatcherRegistry.defaultDispatcher, task as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Reached either directly, when withContext finished without suspending, or after
                // a resume with the delivered value.
                x.setValue(value)
                return Unit
            }
            // Collects a snapshot flow over the ModelHolder in p1 into a collector holding the
            // ListenerTarget and ChangeHandler from p2 and p3. It finishes with Unit once
            // collection ends and rethrows any failure on resume.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val w = p1 as ModelHolder
                    val flow = FlowHelpers.snapshotFlowOf(ModelReader(w, 0))
                    val collector = FlowValueCollector(p2 as ListenerTarget, p3 as ChangeHandler, 0)
                    invoked = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Starts a producer job in the TaskScope from p1 that runs the ChannelSource's
            // ProduceBlock into a new channel. It then emits everything the producer sends into
            // the ValueSink from p2. The body ends once emitAll completes.
            6 -> {
                val unit = Unit
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val w = p1 as TaskScope
                    val x = p2 as ValueSink
                    val y = p3 as ChannelSource
                    val context = y.context
                    val capacity = y.capacity
                    // A capacity of -3 reaches the channel as -2, and any other capacity passes
                    // through unchanged. Example: capacity 64 stays 64.
                    val channelCapacity = if (capacity == -3) -2 else capacity
                    val overflow = y.overflow
                    val start = StartMode.ATOMIC
                    val block = ProduceBlock(y, null, 0)
                    val channel = Pipes.create(channelCapacity, 4, overflow)
                    // The producer's context is built from the scope in p1 and the source's own
                    // context.
                    val producerContext = ContextUtil.newContext(w, context)
                    val producer = ProducerJob(producerContext, channel)
                    producer.start(start, producer, block)
                    invoked = true
                    // A return from emitAll other than COROUTINE_SUSPENDED is treated as done, and
                    // the body returns Unit.
                    val emitted = FlowEmitter.emitAll(x, producer, true, this)
                    if ((if (emitted !== suspended) unit else emitted) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Runs the scroll block from p3 with the ScrollHandle from p1 as receiver while
            // isScrolling is true. The flag goes back to false on normal completion and on any
            // failure, whether the block throws at once or the failure arrives on resume. The
            // exception is then rethrown.
            7 -> {
                // Fetched before branching, so the start and resume paths reset the same flag.
                val isScrolling = (p2 as ScrollableStateImpl).isScrolling
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        Result<Any?>(result).throwOnFailure()
                    } catch (e: Throwable) {
                        isScrolling.setValue(false)
                        throw e
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val w = p1 as ScrollHandle
                    // Set before the block starts. Every exit path below resets it.
                    isScrolling.setValue(true)
                    try {
                        val y = p3 as Function2<Any?, Any?, Any?>
                        invoked = true
                        if (y.invoke(w, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        isScrolling.setValue(false)
                        throw e
                    }
                }
                isScrolling.setValue(false)
                return Unit
            }
            // Runs a mutation on the ScrollableStateImpl in p1. It wraps the block from p3 in a
            // case 7 body, which keeps isScrolling true while the block runs, and passes it to a
            // MutateBlock. The MutateBlock also receives the priority from p2 and the state's
            // mutex and scope, and runs through Scopes.runInScope.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val w = p1 as ScrollableStateImpl
                    val mutex = w.mutex
                    val scope = w.scope
                    val x = p2 as MutationPriority
                    // This template has no completion. When it is invoked, create copies it and
                    // puts the invoke argument in p1 as the scroll handle.
                    val block = CoroutineBody(w, p3, null, 7)
                    invoked = true
                    if (Scopes.runInScope(MutateBlock(x, mutex, block, scope, null), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Queries the StorageViewModel's repository with a RepositoryQuery on the IO
            // dispatcher and stores the result in the StateProducer. The producer moves from p2 to
            // p1 before the call so the resume path can read it.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                val x: StateProducer
                val value: Any?
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    x = p1 as StateProducer
                    Result<Any?>(result).throwOnFailure()
                    value = result
                } else {
                    x = p2 as StateProducer
                    Result<Any?>(result).throwOnFailure()
                    val y = p3 as StorageViewModel
                    p2 = null
                    p1 = x
                    invoked = true
                    val repository = y.repository
                    value = suspend { withContext(Dispatchers.IO, RepositoryQuery(repository, null, 1) as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                x.setValue(value)
                return Unit
            }
            // Scans folders for the MusicScanner in p3. It gathers files from every absolute path
            // in p2 that is a directory and splits them into chunks of 8. It then runs one
            // ScanTask per chunk on the IO dispatcher in the scope from p1, waits for all of them
            // and returns one flat list of their results. Example: 20 files make chunks of 8, 8
            // and 4, so three tasks run.
            10 -> {
                val y = p3 as MusicScanner
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                val value: Any?
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                    value = result
                } else {
                    val w = p1 as CoroutineScope
                    Result<Any?>(result).throwOnFailure()
                    val files = ArrayList<File>()
                    // Only paths starting with a slash are considered. Other paths are skipped
                    // without a log entry.
                    for (s in p2 as List<String>) {
                        if (StringChecks.startsWith(s, "/", false)) {
                            // A File that cannot be created becomes null, and that path is
                            // skipped.
                            var candidate: Any? = try {
                                File(s)
                            } catch (e: Throwable) {
                                Result.Failure(e)
                            }
                            if (candidate is Result.Failure) {
                                candidate = null
                            }
                            val file = candidate as File? ?: continue
                            // Paths that are not directories are logged with the path and skipped.
                            if (!file.isDirectory) {
                                AppLog.log(
                                    "FileMusicScan",
                                    "\u8df3\u8fc7\u4e0d\u5b58\u5728\u7684\u6587\u4ef6\u5939 " + s,
                                    null
                                )
                                continue
                            }
                            // A failure while walking one folder is logged with its message, and
                            // the scan moves on. Files added before the failure stay in the list.
                            val walked: Any? = try {
                                // Walks the tree top-down from the folder and keeps the entries
                                // that pass the WalkPredicate filter.
                                val walk = FileTreeWalker(file, WalkDirection.TOP_DOWN, 0)
                                val predicate = WalkPredicate(6)
                                val sequence = FilteredSequence(walk, true, predicate)
                                val iterator = FilteredIterator(sequence)
                                while (iterator.hasNext()) {
                                    files.add(iterator.next() as File)
                                }
                                Unit
                            } catch (e: Throwable) {
                                Result.Failure(e)
                            }
                            val error = (walked as? Result.Failure)?.exception
                            if (error != null) {
                                AppLog.log(
                                    "FileMusicScan",
                                    "\u904d\u5386\u5931\u8d25 " + s + ": " + error.message,
                                    null
                                )
                            }
                        }
                    }
                    val chunks = CollectionOps.chunked(files, 8)
                    // Pre-sized to the number of chunks.
                    val jobs = ArrayList<Any?>(CollectionSizes.sizeOrDefault(chunks, 10))
                    for (chunk in chunks) {
                        jobs.add((w as CoroutineScope).async(Dispatchers.IO, block = ScanTask(chunk as List<*>, y, null, 5) as suspend CoroutineScope.() -> Any?))
                    }
                    // The scope is not needed once every task has been launched.
                    p1 = null
                    invoked = true
                    // The delivered value is iterated below as one result per task, whether it
                    // arrives directly or on resume.
                    value = Awaits.awaitAll(jobs, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Each task's result is itself iterable, and its items are appended in task order
                // to one list.
                val merged = ArrayList<Any?>()
                for (part in value as Iterable<*>) {
                    CollectionAdds.addAll(part as Iterable<*>, merged)
                }
                return merged
            }
            // Collects through the ScopeCollector in p2, using the scope from p1, into the
            // ValueSink from p3, and finishes with Unit.
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val w = p1 as TaskScope
                    val x = p2 as ScopeCollector
                    val y = p3 as ValueSink
                    invoked = true
                    if (x.collect(w, y, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Same sequence as case 0, but it emits an InteractionRecord. It emits the record,
            // then runs the optional DoneCallback only after emit has completed.
            12 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val w = p1 as InteractionEmitter
                    val x = p2 as InteractionRecord
                    invoked = true
                    if (w.emit(x, this) === suspended) {
                        return suspended
                    }
                }
                val y = p3 as DoneCallback?
                y?.run()
                return Unit
            }
            // Consumes a signal channel from p3. For each element received, it clears the pending
            // flag and applies the global snapshot's changes if any are recorded. The channel and
            // its iterator are kept in p1 and p2 across each suspension in hasNext.
            13 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                val w: ReceivePipe
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The resume path restores the channel from p1. The iterator is restored
                    // inside the try, so a failure there still cancels the channel.
                    w = p1 as ReceivePipe
                } else {
                    Result<Any?>(result).throwOnFailure()
                    w = p3 as Pipe
                }
                // Consume every signal; on failure the channel is cancelled with the failure as cause.
                try {
                    val x: PipeIterator
                    var hasNext: Any?
                    if (v) {
                        x = p2 as PipeIterator
                        Result<Any?>(result).throwOnFailure()
                        hasNext = result
                    } else {
                        // The first run creates the iterator and saves both objects before the
                        // first hasNext, which may suspend.
                        x = PipeIterator(p3 as Pipe)
                        p1 = w
                        p2 = x
                        invoked = true
                        hasNext = x.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                    // hasNext is either returned directly or delivered on resume as a Boolean.
                    // False ends the loop.
                    while (hasNext as Boolean) {
                        x.next()
                        SnapshotSignals.pending.set(false)
                        // Read under the snapshot lock. A null or empty modified set means there
                        // is nothing to apply, so applyChanges is skipped.
                        val changed = synchronized(SnapshotState.lock) {
                            val modified = SnapshotState.globalSnapshot.modified
                            modified != null && modified.isNotEmpty()
                        }
                        if (changed) {
                            SnapshotState.applyChanges()
                        }
                        // The slots are refreshed before each hasNext, so a resume finds the same
                        // channel and iterator.
                        p1 = w
                        p2 = x
                        invoked = true
                        hasNext = x.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                } catch (error: Throwable) {
                    // A cancellation exception is passed to cancelConsume as it is. Any other
                    // error is wrapped in a new CancellationException with the error as its cause.
                    // The original error is rethrown either way.
                    val cause = if (error is CancellationException) {
                        error
                    } else {
                        CancellationException("Channel was consumed, consumer had failed").also { it.initCause(error) }
                    }
                    w.cancelConsume(cause)
                    throw error
                }
                // Normal end once the channel has no more elements. The channel is released with
                // no cause.
                w.cancelConsume(null)
                return Unit
            }
            // Refreshes the library through the scanner of the SyncViewModel in p2, then resets
            // the folder UI state and reports the outcome to the callback in p3. Failures during
            // the refresh are caught, so the reset and the callback run whether or not the refresh
            // failed, and false is passed on failure.
            14 -> {
                val unit = Unit
                val x = p2 as SyncViewModel
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                val outcome: Any?
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        Result<Any?>(result).throwOnFailure()
                        unit
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    outcome = try {
                        val task = x.scanner
                        p1 = null
                        invoked = true
                        if (suspend { task.refreshLibrary() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                        unit
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                }
                val succeeded = outcome !is Result.Failure
                val uiState = x.stateFlow
                var current: Any?
                do {
                    current = uiState.getValue()
                } while (!uiState.compareAndSet(
                        current,
                        FolderUiState.copy(current as FolderUiState, false, false, null, false, null, false, 47)
                    )
                )
                (p3 as Function1<Any?, Any?>).invoke(succeeded)
                return unit
            }
            // Runs an import on the IO dispatcher and reports its start and end through the
            // ImportViewModel's state. The state becomes ImportRunning(0, 0) before the work
            // starts. Success gives ImportSuccess with the result. Failure gives ImportFailure
            // with the reason from an ImportException, or ImportErrorKind.Failed for any other
            // error.
            15 -> {
                val x = p2 as ImportViewModel
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                val outcome: Any?
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        Result<Any?>(result).throwOnFailure()
                        result as ImportResult?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    x.state.updateState(null, ImportRunning(0, 0))
                    val y = p3 as String?
                    outcome = try {
                        val importer = x.importer
                        // The listener is built on the view model and passed to the task with the
                        // source string from p3, which may be null.
                        val listener = ProgressListener(x, 25)
                        p1 = null
                        invoked = true
                        val value = suspend { withContext(Dispatchers.IO, ImportTask(y, importer, listener, null) as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                        if (value === suspended) {
                            return suspended
                        }
                        value as ImportResult?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                }
                if (outcome !is Result.Failure) {
                    val imported = outcome as ImportResult?
                    x.state.updateState(null, ImportSuccess(imported))
                }
                val error = (outcome as? Result.Failure)?.exception
                if (error != null) {
                    val failure = if (error is ImportException) error else null
                    val reason = if (failure != null) failure.reason else ImportErrorKind.Failed
                    x.state.updateState(null, ImportFailure(reason))
                }
                return Unit
            }
            // Fetches top artists with argument 30 through the HistoryViewModel's client and
            // stores them in the items state. Any failure stores EmptyItems.INSTANCE instead.
            16 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                val w: MutableFlowState
                val outcome: Any?
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    w = p1 as MutableFlowState
                    outcome = try {
                        Result<Any?>(result).throwOnFailure()
                        result as List<*>?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val y = p3 as HistoryViewModel
                    w = y.items
                    outcome = try {
                        val api = y.client
                        p2 = null
                        // The items state moves to p1, so the resumed run can write to it.
                        p1 = w
                        invoked = true
                        val fetched = suspend { api.getTopArtists(30) }.startCoroutineUninterceptedOrReturn(this)
                        if (fetched === suspended) {
                            return suspended
                        }
                        fetched as List<*>?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                }
                // A null fetched list is stored as null. Only a failure falls back to EmptyItems.
                w.setValue(if (outcome is Result.Failure) EmptyItems.INSTANCE else outcome)
                return Unit
            }
            // Loads lyrics for the TrackItem in p2 by its numeric id and caches the text under the
            // track's entry key. A songId that does not parse as a Long ends the body before any
            // fetch. A failure or a null text leaves the cache untouched.
            17 -> {
                val unit = Unit
                val y = p3 as LyricsViewModel
                val x = p2 as TrackItem
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                val outcome: Any?
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        Result<Any?>(result).throwOnFailure()
                        result as String?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val id: Long = StringOps.toLongOrNull(x.songId) ?: return unit
                    outcome = try {
                        val source = y.lyricSource
                        p1 = null
                        invoked = true
                        val fetched = source.loadById(id, this)
                        if (fetched === suspended) {
                            return suspended
                        }
                        fetched as String?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                }
                val text = if (outcome !is Result.Failure) outcome as String? else null
                if (text != null) {
                    y.cache.put(FlowHelpers.entryFor(x, 0, "").key, text)
                }
                return unit
            }
            // Resolves a playable URL for the PlaybackItem in p1 when its sourceKey has the prefix
            // checked below followed by a numeric id. It returns the URL, or null on failure.
            // Example: the prefix followed by 12345 leads to resolveUrl(12345), while a key
            // without the prefix or with a non-numeric rest returns null without any call.
            18 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                val outcome: Any?
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        Result<Any?>(result).throwOnFailure()
                        result as String?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val w = p1 as PlaybackItem
                    var uri: String? = w.sourceKey
                    val id: Long?
                    if (uri != null) {
                        if (!StringChecks.startsWith(uri, "netease:", false)) {
                            uri = null
                        }
                        id = if (uri != null) {
                            StringOps.toLongOrNull(StringOps.removePrefix(uri, "netease:"))
                        } else {
                            null
                        }
                    } else {
                        id = null
                    }
                    if (id == null) {
                        // Returning null ends the body with the same value a failed resolution
                        // gives.
                        return null
                    }
                    val y = p3 as UrlResolver
                    outcome = try {
                        p1 = null
                        invoked = true
                        val fetched = suspend { y.resolveUrl(id) }.startCoroutineUninterceptedOrReturn(this)
                        if (fetched === suspended) {
                            return suspended
                        }
                        fetched as String?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                }
                return if (outcome !is Result.Failure) outcome as String? else null
            }
            // Reports a play log through the RemoteMusicApi in p1. It sends the id string from p2
            // with the prefix removed and the PlaybackItem's duration multiplied by 1000. Example:
            // a duration of 215 is sent as 215000.
            19 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val w = p1 as RemoteMusicApi
                    val s = StringOps.removePrefix(p2 as String, "netease:")
                    val duration = (p3 as PlaybackItem).duration * 1000L
                    invoked = true
                    if (suspend { w.reportPlayLog(s, duration) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Resolves a URL for the PlaybackItem in p3 through the controller's optional
            // outerUrlHandler, then seeks the player to that item at time 0 and sets it to play. A
            // non-blank URL is first written into a copy of the item, which replaces both the
            // queued entry and the player's media item. A null, blank or failed resolution keeps
            // the item as it is. Nothing happens if indexById has no entry for the item's id.
            20 -> {
                val unit = Unit
                val y = p3 as PlaybackItem
                val id = y.id
                val x = p2 as PlaybackController
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                val outcome: Any?
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        Result<Any?>(result).throwOnFailure()
                        result as String?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    outcome = try {
                        val resolver = x.outerUrlHandler
                        // Without a handler the outcome is null, which is handled the same way as
                        // a failed resolution.
                        if (resolver == null) {
                            null
                        } else {
                            p1 = null
                            invoked = true
                            val resolved = resolver.invoke(y, this)
                            if (resolved === suspended) {
                                return suspended
                            }
                            resolved as String?
                        }
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                }
                val s = (if (outcome is Result.Failure) null else outcome) as String?
                val index = x.indexById.get(id) as Int?
                if (index != null) {
                    // The player position comes from the controller's id index, read after
                    // resolution.
                    val position: Int = index
                    if (s != null && !StringOps.isBlank(s)) {
                        val updated = PlaybackItem.copy(y, s, null, 262111)
                        x.queue.replace(id, updated)
                        x.player.replaceMediaItem(position, PlaybackController.toMediaItem(updated))
                        x.player.seekTo(position, 0L)
                        x.player.setPlayWhenReady(true)
                        PlaybackController.updateState(x, updated, null, 2)
                    } else {
                        x.player.seekTo(position, 0L)
                        x.player.setPlayWhenReady(true)
                        PlaybackController.updateState(x, y, null, 2)
                    }
                }
                return unit
            }
            // Loads a value with the ValueLoader in p3 and writes it to the ValueHolder from p2.
            // The holder is kept in p1 across the suspension.
            21 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                val w: ValueHolder
                val value: Any?
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    w = p1 as ValueHolder
                    Result<Any?>(result).throwOnFailure()
                    value = result
                } else {
                    Result<Any?>(result).throwOnFailure()
                    w = p2 as ValueHolder
                    val y = p3 as ValueLoader
                    p1 = w
                    invoked = true
                    value = y.load(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                w.value = value
                return Unit
            }
            // Passes the scope, handler and event source to StreamHandler.handle with this
            // instance as continuation. It returns COROUTINE_SUSPENDED regardless of what handle
            // returns, so the body ends only when the continuation is resumed. A successful resume
            // returns Unit, and a failure is rethrown.
            22 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                if (v) {
                    if (v) {
                        Result<Any?>(result).throwOnFailure()
                        return Unit
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val w = p1 as TaskScope
                    val x = p2 as StreamHandler
                    val y = p3 as EventSource
                    invoked = true
                    x.handle(w, y, this)
                    return suspended
                }
            }
            // Sets the loading flag, runs a LoadTask for the LoadRequest in p3 on the IO
            // dispatcher, stores the result in the view model's content state and then clears the
            // flag. The content state is kept in p1 across the suspension.
            23 -> {
                val x = p2 as LoadingViewModel
                val loading = x.loading
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                val w: MutableFlowState
                val value: Any?
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    w = p1 as MutableFlowState
                    Result<Any?>(result).throwOnFailure()
                    value = result
                } else {
                    Result<Any?>(result).throwOnFailure()
                    loading.updateState(null, true)
                    w = x.content
                    val task = LoadTask(p3 as LoadRequest, x, null, 9)
                    p1 = w
                    invoked = true
                    value = suspend { withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                w.setValue(value)
                loading.updateState(null, false)
                return Unit
            }
            // Runs the block from p3 in the scope from p1 and completes the DeferredResult from p2
            // with the block's value, or with a FailedCompletion wrapping the error. The failure
            // is caught on both the direct and the resumed path, so the deferred is completed
            // instead of the exception escaping.
            24 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                val w: JobBase
                val outcome: Any?
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    w = p1 as DeferredResult
                    outcome = try {
                        Result<Any?>(result).throwOnFailure()
                        result
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val scope = p1 as TaskScope
                    w = p2 as DeferredResult
                    val y = p3 as Function2<Any?, Any?, Any?>
                    outcome = try {
                        // The deferred moves to p1 before the call, and the resume path reads it
                        // back from there.
                        p1 = w
                        invoked = true
                        val value = y.invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                        value
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                }
                val error = (outcome as? Result.Failure)?.exception
                if (error == null) {
                    // The value is passed on as it is, including null.
                    w.complete(outcome)
                } else {
                    w.complete(FailedCompletion(error, false))
                }
                return Unit
            }
            // Builds a ScrollByAction from the step scope in p1 and the ScrollLogic in p3, then
            // hands it to the runner in p2. The body ends with Unit once the runner finishes.
            25 -> {
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val w = p1 as ScrollStepScope
                    val x = p2 as ScrollBlockRunner
                    val y = p3 as ScrollLogic
                    val action = ScrollByAction(w, y, 5)
                    invoked = true
                    if (x.invoke(action, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Cases 26 to 28 run in their own methods, defined earlier in this class.
            26 -> return scrollWithScope(result)
            27 -> return notifyEnabled(result)
            28 -> return collectObserved(result)
            else -> {
                // Searches every WebSearchSource in p2 at the same time with the SearchService in
                // p3. It starts one async task per source in the scope from p1. Their hit lists
                // are merged in source order and then deduplicated by id.
                val suspended = COROUTINE_SUSPENDED
                val v = invoked
                val value: Any?
                if (v) {
                    if (!v) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                    value = result
                } else {
                    val w = p1 as TaskScope
                    Result<Any?>(result).throwOnFailure()
                    // A single limit object is created per run and shared by every task.
                    val limit = ConcurrencyLimit(8)
                    val x = p2 as ArrayList<*>
                    val y = p3 as SearchService
                    val jobs = ArrayList<Any?>(CollectionSizes.sizeOrDefault(x, 10))
                    for (item in x) {
                        // With no dispatcher argument, each task runs in the scope's own context,
                        // unlike the IO-dispatched tasks of case 10.
                        jobs.add((w as CoroutineScope).async(block = SearchTask(limit, y, item as WebSearchSource, null) as suspend CoroutineScope.() -> Any?))
                    }
                    p1 = null
                    invoked = true
                    // The scope was cleared because nothing reads it after launch. The per-source
                    // results arrive either directly or on resume.
                    value = Awaits.awaitAll(jobs, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val merged = ArrayList<Any?>()
                for (part in value as Iterable<*>) {
                    CollectionAdds.addAll(part as Iterable<*>, merged)
                }
                // Keep only the first hit for each id.
                val seen = HashSet<Any?>()
                val list = ArrayList<Any?>()
                for (hit in merged) {
                    // Example: hits with ids a, b, a keep the first a and then b, in that order,
                    // because seen.add returns false for a repeated id.
                    if (seen.add((hit as SearchHit).id)) {
                        list.add(hit)
                    }
                }
                return list
            }
        }
    }
}
