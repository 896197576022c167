package unnamed;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * Robolectric's audio track counts audio as played as soon as it is written, so a song runs
 * ahead of the clock in jumps, and can stall. This one plays it as a device does: by the clock,
 * while the track plays.
 */
@Implements(AudioTrack.class)
public class ClockAudioTrack extends ShadowAudioTrack {
    @RealObject AudioTrack track;
    long playedMs;
    long countedAt = -1;

    /** Counts the time the track has played since last asked, up to what it was given. */
    void count() {
        long now = SystemClock.uptimeMillis();
        int state = track.getPlayState();
        // a stopped track plays out what it holds
        if (countedAt >= 0 && (state == AudioTrack.PLAYSTATE_PLAYING || state == AudioTrack.PLAYSTATE_STOPPED && playedMs > 0)) {
            playedMs = Math.min(playedMs + now - countedAt, super.getPlaybackHeadPosition() * 1000L / track.getSampleRate());
        }
        countedAt = now;
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        count();
        return (int) (playedMs * track.getSampleRate() / 1000);
    }

    @Implementation
    protected void native_start() {
        count();
    }

    @Implementation
    protected void native_pause() {
        count();
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        playedMs = 0;
    }
}
