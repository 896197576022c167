package unnamed;

import android.content.Context;

/**
 * The player screen's holder that BranchingTask kinds 20 to 22 act on: the desktop lyric settings
 * with the app context (kind 22 turns the lyric on or off), and the track last opened from the
 * player (kinds 20 and 21, through openTrack).
 */
public final class BranchHolder {
    public final LyricSettings lyricSettings;
    public final Context context;

    /** The track last opened: its selection, title and id (null when nothing was playing). */
    public Selection selection;
    public String title;
    public Integer trackId;

    public BranchHolder(LyricSettings lyricSettings, Context context) {
        this.lyricSettings = lyricSettings;
        this.context = context;
    }

    /** Opens the given track (title and id, both null when nothing plays) on the holder. */
    public static void openTrack(BranchHolder holder, Selection selection, String title, Integer trackId) {
        holder.selection = selection;
        holder.title = title;
        holder.trackId = trackId;
    }
}
