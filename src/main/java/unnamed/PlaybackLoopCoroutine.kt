/*
 * Runs one of four background loops against a shared PlaybackController, chosen by the kind byte.
 * Kind 0 restores once and returns. Kind 1 polls every 100 ms to drive crossfade state and volume.
 * Kind 2 reports progress every second. Any other kind counts down the sleep timer. The loops
 * share state only by writing controller fields (fadeState, fadeVolume, sleepVolume, sleepTimer)
 * and then calling updateVolume or publishState. Loops 1 and 2 never return on their own and end
 * only through coroutine cancellation at delay.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Background loops of [PlaybackController]; [kind] selects which one runs.
 */
class PlaybackLoopCoroutine(
  private val controller: PlaybackController,
  private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    when (kind.toInt()) {
      0 -> {
        controller.restore()
      }
      1 -> {
        // Crossfade loop: fades in on a track change and fades out near the end of the track.
        while (true) {
          val current = controller
          val item = current.queue.current()
          // A missing queue item maps to id 0, which skips all fade work for this tick but still
          // waits the 100 ms.
          val trackId = item?.id ?: 0
          if (trackId > 0) {
            val nowMs = SystemClock.elapsedRealtime()
            // On a track change, elapsed time and the tick timestamp are reset, so the first delta
            // is not measured from the previous track.
            if (trackId != current.currentTrackId) {
              current.currentTrackId = trackId
              val fadeOutPending = current.crossfadeEnabled
              val fadeOutSec = current.fadeSeconds
              // The fade-in starts at volume 0 only when crossfade is on and fadeSeconds is
              // positive; otherwise the track plays at full volume in the Idle state.
              val fadeInState =
                if (fadeOutPending && fadeOutSec > 0) FadeLevel(0.0, PlayState.FadingIn)
                else FadeLevel(1.0, PlayState.Idle)
              current.fadeState = fadeInState.state
              current.fadeVolume = fadeInState.volume
              current.fadeElapsed = 0.0
              current.lastTickMs = nowMs
              current.updateVolume()
              current.publishState()
            } else if ((current.fadeState != PlayState.Idle || current.crossfadeEnabled) && current.player.isPlaying) {
              val deltaSec = (nowMs - current.lastTickMs) / 1000.0
              current.lastTickMs = nowMs
              // Two ticks within the same millisecond give a zero delta and change nothing.
              if (deltaSec > 0.0) {
                current.fadeElapsed += deltaSec
                // An unknown or zero duration becomes 0, which sends a non-fading-in track to Idle
                // at full volume.
                val totalSec =
                  if (current.player.duration > 0L) current.player.duration / 1000.0
                  else 0.0
                val state = current.fadeState
                val elapsedSec = current.fadeElapsed
                val posSec = current.player.currentPosition / 1000.0
                val fadeSec = current.fadeSeconds.toDouble()
                // Fading in takes priority over fading out. With fadeSec 5 and elapsed 2, the
                // volume is 0.4; elapsed 6 clamps to 1 and goes Idle. Fading out with duration 200
                // s and position 197 s gives rem 3, so volume 0.6.
                val next =
                  when {
                    fadeSec <= 0.0 -> FadeLevel(1.0, PlayState.Idle)
                    state == PlayState.FadingIn -> {
                      val p = (elapsedSec / fadeSec).coerceAtMost(1.0)
                      if (p >= 1.0) FadeLevel(1.0, PlayState.Idle)
                      else FadeLevel(p, PlayState.FadingIn)
                    }
                    totalSec <= 0.0 -> FadeLevel(1.0, PlayState.Idle)
                    else -> {
                      val rem = totalSec - posSec
                      if (rem <= fadeSec) FadeLevel((rem / fadeSec).coerceAtLeast(0.0), PlayState.FadingOut)
                      else FadeLevel(1.0, PlayState.Idle)
                    }
                  }
                // Once settled at full volume, only the state is published and updateVolume is
                // skipped.
                if (next.state == PlayState.Idle && current.fadeVolume == 1.0) {
                  current.fadeState = PlayState.Idle
                  current.publishState()
                } else {
                  current.fadeState = next.state
                  current.fadeVolume = next.volume
                  current.updateVolume()
                  current.publishState()
                }
              }
            }
          }
          delay(100L)
        }
      }
      2 -> {
        while (true) {
          controller.reportProgress()
          delay(1000L)
        }
      }
      else -> {
        // Sleep timer: counts down once per second, optionally fading the volume out before pausing.
        if (!controller.sleepTimer.value.active) {
          return
        }
        // The first decrement happens one second after start.
        delay(1000L)
        while (true) {
          val sleepTimer = controller.sleepTimer
          val value = sleepTimer.value
          val playing = controller.player.isPlaying
          val fadeOut = value.fadeOut
          val step =
            if (!value.active) {
              SleepStep(value, 1.0, false)
            } else if (value.waiting) {
              if (!fadeOut) {
                SleepStep(value, 1.0, false)
              } else {
                val steps = (value.fadeSteps - 1).coerceAtLeast(0)
                SleepStep(SleepTimerState.copy(value, 0, false, steps, 63), steps / 20.0, false)
              }
            } else {
              val secondsLeft = value.remainingSeconds - 1
              // The volume ramps over the last 20 seconds: 10 seconds left gives 0.5, and 21 or
              // more stays at 1.0.
              val volume = if (fadeOut && 1 <= secondsLeft && secondsLeft < 21) secondsLeft / 20.0 else 1.0
              if (secondsLeft > 0) {
                SleepStep(SleepTimerState.copy(value, secondsLeft, false, 0, 125), volume, false)
              } else if (value.stopAfterSong && playing) {
                SleepStep(SleepTimerState.copy(value, 0, true, 20, 29), 1.0, false)
              } else {
                SleepStep(SleepTimerState.copy(value, 0, false, 0, 92), 1.0, true)
              }
            }
          sleepTimer.value = step.state
          // sleepVolume is written before updateVolume so the new level takes effect on this tick.
          controller.sleepVolume = step.volume
          controller.updateVolume()
          if (step.shouldPause) {
            // The position job is cancelled and cleared before pausing.
            controller.positionJob?.cancel(null)
            controller.positionJob = null
            AppLogger.log("ExampleAppPlayback", "sleep elapsed -> pause")
            controller.player.pause()
          }
          // The state just written decides whether the loop continues.
          if (!controller.sleepTimer.value.active) {
            return
          }
          delay(1000L)
        }
      }
    }
  }
}
