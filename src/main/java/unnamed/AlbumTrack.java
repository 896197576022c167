package unnamed;

/**
 * A song as a track of its album: title, artist and album names, the track number, the duration
 * in seconds and the song id (SwitchInvoker kind 7 makes one from a SongDetail).
 */
public final class AlbumTrack {
    public final String title;
    public final String artist;
    public final String album;
    public final int trackNumber;
    public final int duration;
    public final int id;

    public AlbumTrack(String title, String artist, String album, int trackNumber, int duration, int id) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.trackNumber = trackNumber;
        this.duration = duration;
        this.id = id;
    }
}
