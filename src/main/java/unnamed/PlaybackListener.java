/*
 * Forwards Media3 player callbacks into a PlaybackController and updates its state flows,
 * coroutine jobs and volume. Item changes resync the current song and advance the sleep timer.
 * Playing-state changes start or cancel the state, sleep and crossfade loops. Playback-state
 * changes mark buffering and handle ready and ended, and errors are reported before playback
 * either skips or pauses. Every handler reads and writes fields of the shared controller directly.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class PlaybackListener implements Player.Listener {
    public final PlaybackController playback;

    public PlaybackListener(PlaybackController playback) {
        this.playback = playback;
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        player.getClass();
        // In Media3, event 0 is a timeline change and event 1 a media item transition; either one
        // resyncs the current song.
        if (events.containsAny(0, 1)) {
            this.playback.syncCurrentSong();
        }
        // On a media item transition the sleep timer advances: a timer that is both active and
        // waiting yields a copied state and requests a pause.
        if (events.contains(1)) {
            kotlinx.coroutines.flow.MutableStateFlow state = this.playback.sleepTimer;
            SleepTimerState old = (SleepTimerState) state.getValue();
            old.getClass();
            SleepStep res;
            // Without both active and waiting, the state is stored back unchanged and only
            // the volume is reset to 1.0.
            if (!old.active || !old.waiting) {
                res = new SleepStep(old, 1.0, false);
            } else {
                res = new SleepStep(SleepTimerState.copy(old, 0, false, 0, 94), 1.0, true);
            }
            // The state is stored and sleepVolume is set before updateVolume runs, so the
            // recomputed volume sees the 1.0 base.
            state.setValue(res.state);
            this.playback.sleepVolume = res.volume;
            this.playback.updateVolume();
            // The position job is cancelled and cleared before pausing, so playback stops at the
            // item boundary with no job left tracking position.
            if (res.shouldPause) {
                Job job = this.playback.positionJob;
                if (job != null) {
                    job.cancel(null);
                }
                this.playback.positionJob = null;
                this.playback.getPlayer().pause();
            }
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        CoroutineScope scope = this.playback.scope;
        // The controller state is refreshed first, whether playback started or stopped.
        PlaybackController.updateState(this.playback, null, null, 3);
        if (isPlaying) {
            if (this.playback.queue.current() != null) {
                this.playback.saveSnapshot();
            }

            // Each of the three loops is launched only when its job is missing or no longer
            // active, so repeated play callbacks do not start duplicates.
            Job job = this.playback.stateJob;
            if (job == null || !job.isActive()) {
                // lastTickMs is reset just before the state loop is launched, not when an
                // existing loop is kept.
                this.playback.lastTickMs = SystemClock.elapsedRealtime();
                PlaybackController playbackController = this.playback;
                playbackController.stateJob = CommonUtils.launch(scope, null, new PlaybackLoopCoroutine(playbackController, (byte) 1), 3);
            }

            Job job2 = this.playback.sleepJob;
            if (job2 == null || !job2.isActive()) {
                this.playback.sleepJob = CommonUtils.launch(scope, null, new PlaybackLoopCoroutine(this.playback, (byte) 2), 3);
            }
            Job job3 = this.playback.crossfadeJob;
            if (job3 == null || !job3.isActive()) {
                this.playback.crossfadeJob = CommonUtils.launch(scope, null, new DelayedPollLoop((byte) 2), 3);
                return;
            }
            return;
        }
        // When playback stops, all three loop jobs are cancelled and their fields cleared, so the
        // next start launches fresh ones.
        Job job4 = this.playback.crossfadeJob;
        if (job4 != null) {
            job4.cancel(null);
        }
        this.playback.crossfadeJob = null;
        Job job5 = this.playback.stateJob;
        if (job5 != null) {
            job5.cancel(null);
        }
        this.playback.stateJob = null;
        Job job6 = this.playback.sleepJob;
        if (job6 != null) {
            job6.cancel(null);
        }
        this.playback.sleepJob = null;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        PlayQueue playlist = this.playback.queue;
        kotlinx.coroutines.flow.MutableStateFlow stateFlow = this.playback.mutableState;
        // Media3 states are 1 idle, 2 buffering, 3 ready and 4 ended; an ended player is paused
        // only when the repeat mode is 0, which is off.
        if (playbackState == 1) {
            PlaybackController.updateState(this.playback, null, null, 3);
        } else if (playbackState != 2) {
            if (playbackState != 3) {
                if (playbackState == 4 && this.playback.getPlayer().getRepeatMode() == 0) {
                    this.playback.getPlayer().pause();
                }
            } else {
                AppLogger appLogger = AppLogger.INSTANCE;
                PlaybackItem c = playlist.current();
                AppLogger.log("CybeNorPlayback", "READY song=" + (c != null ? c.title : null));
                PlaybackItem c2 = playlist.current();
                Integer valueOf = c2 != null ? Integer.valueOf(c2.id) : null;
                // The current item's id is looked up in indexById to find where the scan of the
                // play order starts.
                Integer num2 = (Integer) this.playback.indexById.get(valueOf);
                if (num2 != null) {
                    int intValue = num2.intValue();
                    List list = playlist.playOrder();
                    int i = 0;
                    // Look at the next few queue entries and resolve at most three of them ahead of time.
                    for (int i2 = 0; i2 < 5; i2++) {
                        int i3 = i2 + intValue;
                        if (i3 >= list.size()) {
                            break;
                        }
                        PlaybackItem playbackItem = (PlaybackItem) list.get(i3);
                        // Offset 0 is the current position itself, which the id check skips, and
                        // only remote items whose url contains "outer/url" are resolved; for
                        // example, with the current item at index 7 of 10 entries, only indexes 8
                        // and 9 can be resolved.
                        if ((valueOf == null || playbackItem.id != valueOf.intValue()) && playbackItem.isRemote() && playbackItem.url.contains("outer/url")) {
                            if (i >= 3) {
                                break;
                            }
                            i++;
                            CommonUtils.launch(this.playback.scope, null, new ResolveCoroutine(this.playback, playbackItem, (byte) 8), 3);
                        }
                    }
                }
                // The player's duration replaces the stored one only when it is positive, so an
                // unknown duration keeps the previous value.
                stateFlow.setValue(PlayerState.copy((PlayerState) stateFlow.getValue(), false, this.playback.getPlayer().getDuration() > 0 ? this.playback.getPlayer().getDuration() : ((PlayerState) stateFlow.getValue()).durationMs, 187));
                this.playback.syncCurrentSong();
                // After the song resync, the audio session id is passed to the callback if one is
                // set.
                Function1 callback = this.playback.audioSessionCallback;
                if (callback != null) {
                    callback.invoke(Integer.valueOf(this.playback.getPlayer().getAudioSessionId()));
                }
            }
        } else {
            stateFlow.setValue(PlayerState.copy((PlayerState) stateFlow.getValue(), true, 0, 251));
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        error.getClass();
        StringBuilder sb = new StringBuilder();
        sb.append(error.getErrorCodeName());
        sb.append(": ");
        String message = error.getMessage();
        // The error text is the error code name, a colon and the message, or just the code name
        // and colon when the message is null.
        sb.append(message != null ? message : "");
        String sb2 = sb.toString();
        PlaybackController.updateState(this.playback, null, sb2, 1);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A second error within five seconds pauses instead of skipping again.
        boolean z = ((elapsedRealtime - this.playback.lastErrorTime) > 5000 ? 1 : ((elapsedRealtime - this.playback.lastErrorTime) == 5000 ? 0 : -1)) < 0;
        // lastErrorTime is updated on every error, so each error within five seconds of the
        // previous one pauses; for example, errors at 10000 and 13000 ms pause on the second, and
        // a third at 19000 ms skips to the next item because 6000 ms have passed; a gap of exactly
        // 5000 ms also skips.
        this.playback.lastErrorTime = elapsedRealtime;
        if (z) {
            this.playback.getPlayer().pause();
        } else {
            this.playback.playNext();
        }
    }
}
