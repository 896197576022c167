/*
 * Routes each emitted flow value to one of thirteen behaviours chosen by kind, casting source and
 * value to the types that behaviour needs. Kinds 0 to 11 cover stylus handwriting, paging,
 * forwarding to a channel, capturing a value, drag flags, pending items, offsets, refreshing,
 * loading, playback resumption, crossfade settings and interaction lists. Any other kind treats
 * the value as text and loads it through load. The casts are unchecked, so the source must match
 * the kind, or emit throws ClassCastException.
 */
package unnamed

import android.os.Build
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventDispatcher(val source: Any?, val kind: Byte) : FlowCollector<Any?> {

    /**
     * Runs BackgroundLambda on Dispatchers.IO for the text and model. Its result is written into
     * model.result only after withContext returns, back on the caller's context.
     */
    suspend fun load(text: String) {
        val model = source as TextViewModel
        val output = model.result
        val loaded = withContext(Dispatchers.IO, BackgroundLambda(text, model, null, 14.toByte()))
        output.value = loaded
    }

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val handwriting = source as HandwritingTarget
                // startStylusHandwriting exists only from API 34, so on older devices this
                // emission does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    handwriting.inputMethodManager().startStylusHandwriting(handwriting.view as View)
                }
            }
            1 -> {
                val pair = value as ValuePair
                val lastVisible = pair.first as Int?
                val total = (pair.second as Number).toInt()
                // Example: with total 20, a lastVisible of 17 meets 17 >= 20 - 3 and launches
                // PagingLambda in the model's scope, while 16 does not. A null or negative index
                // never loads, and neither does an empty list.
                if (lastVisible != null) {
                    // Load more when the last visible item is within three of the end
                    if (total > 0 && lastVisible >= 0 && lastVisible >= total - 3) {
                        val model = source as PagedListModel
                        modelScope(model).launch(block = PagingLambda(model, null, 1.toByte()))
                    }
                }
            }
            2 -> {
                val sender = source as ValueSender
                // Null values are sent as NULL_VALUE.
                sender.target.send(value ?: NULL_VALUE)
            }
            3 -> {
                (source as ObjectHolder).value = value
                // Throwing from emit ends the collection right after this value is stored. The
                // exception carries this collector.
                throw FlowAbortException(this)
            }
            4 -> {
                val interaction = value as UserInteraction
                val dragged = source as MutableValue
                // Only drag start, stop and cancel change the flag; other interactions leave it
                // unchanged.
                if (interaction is DragStarted) {
                    dragged.value = true
                } else if (interaction is DragStopped || interaction is DragCancelled) {
                    dragged.value = false
                }
            }
            5 -> {
                // When the stage is CREATED or earlier in LifecycleStage order, any pending item
                // goes to the consumer read from the node's locals. The slot is then cleared so
                // the same item is not delivered twice.
                if ((value as LifecycleStage) <= LifecycleStage.CREATED) {
                    val node = source as ContentNode
                    val pending = node.holder.pending as MutableValue
                    val item = pending.value as PendingItem?
                    if (item != null) {
                        (readLocal(node, LocalItemConsumer) as ItemConsumer).accept(item)
                    }
                    pending.value = null
                }
            }
            6 -> {
                val floatValue = (value as Number).toFloat()
                (source as OffsetHolder).offset.set(floatValue)
            }
            7 -> {
                (source as Refresher).refresh(true)
            }
            8 -> {
                val visible = value as Boolean
                val loader = source as Loader
                // A visible state starts a load. A hidden state resets the state to IdleState and
                // drops the pending entry.
                if (visible) {
                    loader.load(true)
                } else {
                    loader.state.value = IdleState
                    loader.pending = null
                }
            }
            9 -> {
                val state = value as PlayerSessionState
                val controller = source as PlaybackResumer
                val firstRun = controller.firstRun
                val player = controller.player
                val running = controller.running
                // The first emission ignores state. It marks the controller running, flags the
                // queue as modified, starts playback and sets sequential mode. Later emissions
                // stop the controller when the session is inactive while it is running, and resume
                // it only if it is still running.
                if (firstRun) {
                    controller.firstRun = false
                    running.value = true
                    player.queue.modified = true
                    player.player.play()
                    player.setMode(QueueMode.Sequential)
                } else {
                    if (!state.active && running.value as Boolean) {
                        controller.setRunning(false)
                    }
                    if (running.value as Boolean) {
                        controller.resume()
                    }
                }
            }
            10 -> {
                val settings = value as RepeatSettings
                val player = source as PlaybackController
                val enabled = settings.enabled
                val count = settings.count
                player.crossfadeEnabled = enabled
                // Example: a count of 20 clamps to 12 and -3 clamps to 0. When crossfade is off or
                // the clamped count is 0, the fade resets to Idle at volume 1.0 and updateVolume
                // applies it.
                val repeats = count.coerceIn(0, 12)
                player.fadeSeconds = repeats
                if (!enabled || repeats <= 0) {
                    player.fadeState = PlayState.Idle
                    player.fadeVolume = 1.0
                    player.updateVolume()
                }
            }
            11 -> {
                val interaction = value as UserInteraction
                val list = source as InteractionList
                // Each start is added, and its release, cancel or drag end removes the original
                // start object. A start therefore stays listed until its ending arrives; other
                // interaction types are ignored.
                if (interaction is PressStarted) {
                    list.add(interaction)
                } else if (interaction is PressReleased) {
                    list.remove(interaction.press)
                } else if (interaction is PressCancelled) {
                    list.remove(interaction.press)
                } else if (interaction is DragStarted) {
                    list.add(interaction)
                } else if (interaction is DragStopped) {
                    list.remove(interaction.start)
                } else if (interaction is DragCancelled) {
                    list.remove(interaction.start)
                }
            }
            else -> load(value as String)
        }
    }
}
