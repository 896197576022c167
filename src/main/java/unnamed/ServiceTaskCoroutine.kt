/*
 * Holds four unrelated suspend bodies in one function type, picked by which secondary constructor
 * built the instance. Each constructor sets the kind byte and only the fields its body reads. Kind
 * 0 toggles a stored favorite entry and then starts the playback loop. Kind 1 runs a three-part
 * search into a state flow. Kind 2 drives a seekable transition to a target state. Kind 3 re-emits
 * a callback's result into the FlowCollector passed as the receiver, and it is the only body that
 * uses the receiver.
 */
package unnamed

import com.cybenor.music.kt.data.service.MediaPlaybackService
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong

/**
 * Suspend bodies sharing one class; [kind] selects which one runs.
 */
class ServiceTaskCoroutine private constructor(
  private val kind: Byte,
) : suspend (Any?) -> Unit {

  /**
   * Set only by the track constructor.
   */
  private var service: MediaPlaybackService? = null

  /**
   * Read by kinds 1 and 2.
   */
  private var holder: Any? = null

  private var arg: Any? = null

  /**
   * Read only by kind 2, as the target state.
   */
  private var argValue: Any? = null

  constructor(service: MediaPlaybackService, track: LyricsTrack) : this(0) {
    this.service = service
    this.arg = track
  }

  constructor(state: PlaylistState, query: String) : this(1) {
    this.holder = state
    this.arg = query
  }

  constructor(seeker: TransitionSeeker, target: Any?, transition: StateTransition) : this(2) {
    this.holder = seeker
    this.argValue = target
    this.arg = transition
  }

  constructor(callback: Callback) : this(3) {
    this.arg = callback
  }

  override suspend fun invoke(receiver: Any?) {
    when (kind.toInt()) {
      0 -> {
        val s = service!!
        val track = arg as LyricsTrack
        // Toggles the stored entry for the track; failures are ignored.
        try {
          // fetchById yields a Boolean here: true deletes the entry, and false inserts one stamped
          // with the current time.
          val existing = s.trackDao().fetchById(track.id)
          if (existing) {
            s.trackDao().deleteById(track.id)
          } else {
            val entry = FavoriteEntity(track.id, System.currentTimeMillis())
            s.trackDao().updateEntry(entry)
          }
          // startPlaybackLoop runs only if the DAO calls succeed, since it sits inside the try.
          s.startPlaybackLoop()
        } catch (e: Throwable) {
        }
      }
      1 -> {
        val state = holder as PlaylistState
        val query = arg as String
        val pages = state.p
        val repository = state.repository
        // A loading result with the query is published before any request is made.
        pages.value = SearchResult(query, true, null, null, null, false, 252)
        // Each search fails independently into an empty list, so one failing source does not hide
        // the others.
        val songs = runCatching { repository.searchSongs(query, 1, 20) }.getOrNull() ?: emptyList()
        val albums = runCatching { repository.searchPlaylists(20, query) }.getOrDefault(emptyList())
        val artists = runCatching { repository.searchArtists(12, query) }.getOrDefault(emptyList())
        // The sixth argument is true only when songs fill the requested 20: 20 results give true,
        // and 19 give false.
        pages.value = SearchResult(query, false, songs, albums, artists, songs.size >= 20, 64)
      }
      2 -> {
        val transition = arg as StateTransition
        val target = argValue
        val seeker = holder as TransitionSeeker
        val current = seeker.targetHolder.value
        // Retargeting ends the running animation, zeroes the fraction, points the transition at
        // the target, rewinds play time and reapplies the current state before storing the target.
        if (target != current) {
          seeker.endAnimation()
          seeker.setFraction(0.0F)
          transition.setTargetState(target)
          transition.setPlayTimeNanos(0L)
          seeker.applyState(current)
          seeker.targetHolder.value = target
        }
        val mutex = seeker.mutex
        // The unlock is in finally, so the mutex is released even if the read throws.
        mutex.lock()
        val lockedTarget =
          try {
            seeker.lockedTarget
          } finally {
            mutex.unlock(null)
          }
        if (target != lockedTarget) {
          // Long.MIN_VALUE marks that no frame has been seen yet, so the first frame is awaited
          // through the context's frame clock.
          if (seeker.lastFrameNanos == Long.MIN_VALUE) {
            FrameClocks.of(coroutineContext).withFrame(seeker.firstFrameCallback)
          } else {
            seeker.awaitNextFrame()
          }
          seeker.awaitTargetComposed()
        }
        val targetState = seeker.targetState
        val fractionState = seeker.fractionState
        // If the target is already current, the body returns without animating or finishing the
        // transition.
        if (targetState.value == target) {
          return
        }
        if (fractionState.read() < 1.0F) {
          var animation = seeker.animation
          // An animation is rebuilt when none exists or when it has a spec; one without a spec is
          // kept as is.
          if (animation == null || animation.vectorizedSpec != null) {
            val spec = animation?.vectorizedSpec
            var velocity = TransitionSeeker.defaultVelocity
            if (animation != null && spec != null) {
              velocity = spec.velocityAt(
                animation.playTimeNanos,
                animation.valueVector,
                TransitionSeeker.targetValue,
                animation.velocityVector ?: velocity,
              ) as AnimVector
            } else if (animation != null && animation.playTimeNanos != 0L) {
              // A duration of 500,000,000 ns gives 0.5 s and a velocity of 2.0. A Long.MIN_VALUE
              // duration falls back to totalDurationNanos.
              val durationNanos = animation.durationNanos
              val seconds = (if (durationNanos == Long.MIN_VALUE) seeker.totalDurationNanos else durationNanos) / 1E09F
              if (!(seconds <= 0.0F)) {
                velocity = AnimVector(1.0F / seconds)
              }
            }
            if (animation == null) {
              animation = SeekAnimationData()
            }
            val valueVector = animation.valueVector
            animation.vectorizedSpec = null
            animation.isComplete = false
            animation.startFraction = fractionState.read()
            valueVector.set(0, fractionState.read())
            val totalNanos = seeker.totalDurationNanos
            animation.durationNanos = totalNanos
            animation.playTimeNanos = 0L
            animation.velocityVector = velocity
            // With fraction 0.25 and a total of 400,000,000 ns, the remaining time is 300,000,000
            // ns.
            animation.remainingNanos = ((1.0 - fractionState.read()) * totalNanos).roundToLong()
            seeker.animation = animation
          }
        }
        // After the animation runs, the target is applied, the fraction is reset, and the
        // transition is notified and finished.
        seeker.runAnimation()
        seeker.applyState(target)
        seeker.setFraction(0.0F)
        transition.onTransitionEnd()
        seeker.finishTransition()
      }
      else -> {
        val callback = arg as Callback
        @Suppress("UNCHECKED_CAST")
        val collector = receiver as FlowCollector<Any?>
        val counter = CounterState(0)
        counter.tracker = ReadTracker()
        val channel = LazyLoader.create(1, 6, null)
        // Emits the callback's result again whenever the channel signals a change.
        try {
          // The first value is always emitted; later values are emitted only when they differ by
          // equality.
          var last = counter.read(channel, callback)
          collector.emit(last)
          // The loop ends only by an exception, including cancellation.
          while (true) {
            channel.receive()
            val next = counter.read(channel, callback)
            if (next != last) {
              collector.emit(next)
              last = next
            }
          }
        } catch (e: Throwable) {
          // On any exception the channel is detached and the tracker disposed and cleared, then
          // the exception is rethrown so cancellation still propagates.
          val tracker = counter.tracker as TrackerHandle?
          tracker?.detach(channel)
          val handle = counter.tracker as TrackerHandle?
          if (handle == null) {
            Checks.fail("Called dispose on a manager that has been disposed of")
          }
          handle!!.dispose()
          counter.tracker = null
          throw e
        }
      }
    }
  }
}
