package unnamed;

/**
 * The cover of one playlist: the cover art path (may be null) and file path of the song at the
 * playlist's lowest position, read by SwitchInvoker kind 5.
 */
public final class PlaylistCover {
    public final String coverArtPath;
    public final String filePath;
    public final int playlistId;

    public PlaylistCover(String coverArtPath, String filePath, int playlistId) {
        this.coverArtPath = coverArtPath;
        this.filePath = filePath;
        this.playlistId = playlistId;
    }
}
