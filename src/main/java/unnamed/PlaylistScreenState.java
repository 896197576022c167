package unnamed;

import java.util.List;

/** What the online playlist page shows: the playlist (null until known) and its loaded tracks (Song2). */
public final class PlaylistScreenState {
    public final Playlist playlist;
    public final List tracks;

    public PlaylistScreenState(Playlist playlist, List tracks) {
        this.playlist = playlist;
        this.tracks = tracks;
    }
}
