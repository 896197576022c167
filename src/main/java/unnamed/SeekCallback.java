package unnamed;

import androidx.media3.common.Player;

/**
 * The click handler of a lyric line (ActionRunnable kind 3): seeks the player to the line's time.
 */
public final class SeekCallback {
    public final Player seeker;

    public SeekCallback(Player seeker) {
        this.seeker = seeker;
    }
}
