/*
 * Implements a Transform whose behaviour is picked by kind, with first and second holding that
 * kind's collaborators, which are cast on each use. apply takes each emitted value and either
 * filters it or forwards it to a downstream Transform (kinds 1 to 3), or maps an index onto two
 * states (0). It can also track interaction events and push a derived active flag or animation (4,
 * 5, 7 and any other kind), start or snap a progress animation (8), or pass an index to
 * runWithIndex (6, 9). runWithIndex refreshes playlist cover art for kind 6 and acts as a one-time
 * START gate otherwise.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TransformCombiner(
    val first: Any?,
    val second: Any?,
    val kind: Byte
) : Transform {

    /**
     * Builds the deduplicating kind 1, with an ErrorHolder for the last value and the downstream
     * Transform.
     */
    constructor(flow: DistinctFlow, first: ErrorHolder, second: Transform) : this(first, second, 1)

    /**
     * Builds kind 6, keeping the controller and the DAO used for the cover-art lookup.
     */
    constructor(controller: PlaybackController, scope: CoroutineScope, repository: LibraryDao) : this(controller, repository, 6)

    suspend fun runWithIndex(i: Int) {
        when (kind.toInt()) {
            6 -> {
                val controller = first as PlaybackController
                val tracks = controller.playlist.value
                // Returning on an empty playlist also avoids building an "IN ()" clause, which SQL
                // rejects.
                if (tracks.isEmpty()) return

                val ids = ArrayList<Int>(tracks.size)
                for (t in tracks) ids.add(t.id)

                val repository = second as LibraryDao
                // Any failure in building, running or casting the query becomes a null mapping,
                // and the method then returns without changing anything.
                val mapping = runCatching {
                    // One placeholder is added per id, with a comma after every placeholder but
                    // the last, so three ids give "IN (?,?,?)".
                    val sql = buildString {
                        append("SELECT Id AS id, CoverArtPath AS coverArtPath FROM Songs WHERE Id IN (")
                        ids.forEachIndexed { idx, _ ->
                            append("?")
                            if (idx < ids.size - 1) append(",")
                        }
                        append(") AND CoverArtPath IS NOT NULL AND CoverArtPath <> ''")
                    }
                    val rows = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        QueryRunner.run(continuation, SqlStatementTask(sql, ids, 5), repository.database, true, false)
                    } as Iterable<CoverArtRow>
                    // If an id appears in several rows, the last row's path wins.
                    rows.associate { it.id to it.coverArtPath }
                }.getOrNull()

                if (mapping.isNullOrEmpty()) return

                for (item in tracks) {
                    val path = mapping[item.id] as String?
                    if (path.isNullOrBlank() || path == item.coverArtPath) continue
                    val songId = item.id
                    val playlist = controller.queue
                    // Songs that are missing from indexById or from the queue's active list are
                    // skipped, not treated as errors.
                    val idx = controller.indexById[songId] ?: continue
                    val current = playlist.activeList().getOrNull(idx) ?: continue
                    // This checks against the queue's copy, which may already hold the new path
                    // even when the playlist snapshot does not.
                    if (current.coverArtPath == path) continue

                    val updated = current.copy(coverArtPath = path)
                    playlist.replace(songId, updated)

                    // For the item now playing, the position and playWhenReady are saved before
                    // the media item is replaced and restored after it. A seek happens only when
                    // the position is above zero.
                    if (controller.player.currentMediaItemIndex == idx) {
                        val pos = controller.player.currentPosition
                        val wasPlaying = controller.player.playWhenReady
                        controller.player.replaceMediaItem(idx, PlaybackController.toMediaItem(updated))
                        if (pos > 0L) controller.player.seekTo(idx, pos)
                        controller.player.playWhenReady = wasPlaying
                    } else {
                        controller.player.replaceMediaItem(idx, PlaybackController.toMediaItem(updated))
                    }
                    // The index is rebuilt after every replacement, but the playback state is
                    // pushed only when the replaced song is the current one.
                    controller.updateIndex(playlist.playOrder())
                    if (playlist.current()?.id == songId) {
                        controller.updateState(playlist.current())
                    }
                }
            }
            else -> {
                // The first positive index sets the flag and sends START, and later positive
                // values do nothing because the flag stays true.
                if (i > 0) {
                    val flag = first as FlagHolder
                    if (!flag.value) {
                        flag.value = true
                        (second as Transform).apply(FlowCommand.START)
                    }
                }
            }
        }
    }

    override suspend fun apply(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // Index 1 sets both states true, index 0 sets only active true, and any other
                // index sets both false.
                val index = (value as Number).toInt()
                val matchesOne = index == 1
                val matchesZero = index == 0
                (first as IndexFlagState).current.updateState(null, matchesOne)
                (second as DisplayState).active.updateState(null, matchesOne || matchesZero)
            }
            1 -> {
                val holder = first as ErrorHolder
                val previous = holder.value
                // The UNSET sentinel makes sure the first value is always forwarded, and after
                // that only values unequal to the previous one pass, so 1, 1, 2 forwards 1 and 2.
                if (previous === PlaylistMetadata.UNSET || previous != value) {
                    holder.value = value
                    (second as Transform).apply(value)
                }
            }
            2 -> {
                val counter = first as Counter
                val count = counter.count
                // The first value only raises the counter from 0 to 1 and is dropped, so a, b, c
                // forwards b and c.
                if (count >= 1) {
                    (second as Transform).apply(value)
                } else {
                    counter.count = count + 1
                }
            }
            3 -> {
                val cont = first as Function2<Any?, Any?, Any?>
                // The predicate runs as a suspend call. The first value it accepts is stored in
                // the holder, and FlowAbort is thrown out of apply so no later value is handled
                // here.
                val matched = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    cont.invoke(value, continuation)
                } as Boolean
                if (matched) {
                    (second as ErrorHolder).value = value
                    throw FlowAbort(this)
                }
            }
            4 -> {
                val event = value as InteractionEvent
                val list = first as ArrayList<Any?>
                // The list holds active start events, and a removal takes out its matching start,
                // so the flag is true while any added event has not been removed.
                if (event is EventAdded) {
                    list.add(event)
                } else if (event is EventRemoved) {
                    list.remove(event.start)
                }
                (second as kt2).setValue(!list.isEmpty())
            }
            5 -> {
                val event = value as InteractionEvent
                val list = first as ArrayList<Any?>
                if (event is EventAdded) {
                    list.add(event)
                } else if (event is EventRemoved) {
                    list.remove(event.start)
                }
                val areAvailable = list.isNotEmpty()
                val dp = second as ActiveHolder
                // The callback fires only when availability actually flips, not on every event.
                if (areAvailable != dp.active) {
                    dp.active = areAvailable
                    dp.onActiveChanged()
                }
            }
            6 -> runWithIndex((value as Number).toInt())
            7 -> {
                val event = value as InteractionEvent
                val loc = first as FeedbackNode
                if (event is EventFlag) {
                    // Flag events bypass the state layer and are queued until the node reports it
                    // is ready.
                    if (loc.isReady) loc.handleFlagEvent(event) else loc.pendingEvents.add(event)
                } else {
                    val scope = second as CoroutineScope
                    var state = loc.stateLayer
                    // The state layer is created lazily on the first non-flag event, and the node
                    // is invalidated so it picks the layer up.
                    if (state == null) {
                        state = StateLayer()
                        state.bounded = loc.isBounded
                        state.valueProvider = loc.valueProvider
                        state.animatedAlpha = Animations.animatableOf(0f)
                        state.interactions = ArrayList<Any?>()
                        TxRunner.invalidate(loc)
                        loc.stateLayer = state
                    }
                    val list = state.interactions as ArrayList<Any?>
                    // End and cancel events remove their start event, and unrecognised events
                    // return early, leaving currentInteraction unchanged.
                    when (event) {
                        is LowEmphasisStart -> list.add(event)
                        is LowEmphasisEnd -> list.remove(event.start)
                        is EventAdded -> list.add(event)
                        is EventRemoved -> list.remove(event.start)
                        is HighEmphasisStart -> list.add(event)
                        is HighEmphasisEnd -> list.remove(event.start)
                        is HighEmphasisCancel -> list.remove(event.start)
                        else -> return
                    }
                    // The newest still-active start decides the target. If the list holds a
                    // low-emphasis start followed by a high-emphasis start and the high one ends,
                    // the target becomes 0.08f.
                    val newMeta = list.lastOrNull() as InteractionEvent?
                    if ((state.currentInteraction as InteractionEvent?) != newMeta) {
                        if (newMeta != null) {
                            (state.valueProvider as ValueProvider).provide()
                            val targetProgress = when (newMeta) {
                                is LowEmphasisStart -> 0.08f
                                is EventAdded -> 0.1f
                                is HighEmphasisStart -> 0.16f
                                else -> 0f
                            }
                            val progressSpring = when (newMeta) {
                                is LowEmphasisStart -> AnimationSpecs.DEFAULT
                                is EventAdded -> Spec(45, 0, Easings.standard)
                                is HighEmphasisStart -> Spec(45, 0, Easings.standard)
                                else -> AnimationSpecs.DEFAULT
                            }
                            BuildersUtil.launch(scope, null, FloatSuspendTask(state, targetProgress, progressSpring, null, 1), 3)
                        } else {
                            // When no interaction remains, the fade spec is chosen from the
                            // interaction being left, not from a new one.
                            val fadeSpring = when (state.currentInteraction as InteractionEvent?) {
                                is LowEmphasisStart -> AnimationSpecs.DEFAULT
                                is EventAdded -> AnimationSpecs.DEFAULT
                                is HighEmphasisStart -> Spec(150, 0, Easings.standard)
                                else -> AnimationSpecs.DEFAULT
                            }
                            BuildersUtil.launch(scope, null, SpecSuspendTask(state, fadeSpring, null, 20), 3)
                        }
                        // This is recorded so the next event compares against the interaction now
                        // shown.
                        state.currentInteraction = newMeta
                    }
                }
            }
            8 -> {
                val target = value as ProgressValue
                // packed holds two 32-bit halves, and the low half is read as a Float in the
                // comparison below. The mask clears bit 31 of each half before the constant check.
                val valueBits = target.packed
                val eg = first as ProgressAnimator
                // Animate only when both values are specified and their lower halves differ; otherwise jump directly
                if (((eg.currentValue() as ProgressValue).packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (valueBits and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((eg.currentValue() as ProgressValue).packed and 0xffffffffL).toInt()) !=
                    Float.fromBits((valueBits and 0xffffffffL).toInt())
                ) {
                    // The animation runs in a launched coroutine, so apply returns at once, while
                    // jumpTo in the other branch suspends apply until it finishes.
                    BuildersUtil.launch(second as CoroutineScope, null, AnimateToTask(eg, valueBits, null, 1), 3)
                } else {
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        eg.jumpTo(continuation, target)
                    }
                }
            }
            // Kind 9 reaches runWithIndex's START-gate branch, because only kind 6 takes the
            // cover-art path.
            9 -> runWithIndex((value as Number).toInt())
            else -> {
                val event = value as InteractionEvent
                val counter = first as Counter
                // Start raises the counter, while end and cancel both lower it. After start,
                // start, end the count is 1 and the node stays active, and it is invalidated only
                // when isActive flips.
                if (event is CountStart) {
                    counter.count++
                } else if (event is CountEnd) {
                    counter.count--
                } else if (event is CountCancel) {
                    counter.count--
                }
                val networkAvailable = counter.count > 0
                val jz = second as DragActiveNode
                if (jz.isActive != networkAvailable) {
                    jz.isActive = networkAvailable
                    ModifierUtils.invalidate(jz)
                }
            }
        }
    }
}
