package unnamed;

/** One song of a playlist as its rows show it: text, duration in seconds, cover and flags. */
public final class SongItem {
    public final long id;
    public final String title;
    public final String artist;
    public final String album;
    public final int duration;
    public final String coverUrl;
    public final String coverPath;
    public final boolean favorite;
    public final boolean unavailable;
    public final boolean vip;

    public SongItem(long id, String title, String artist, String album, int duration, String coverUrl, String coverPath, boolean favorite, boolean unavailable, boolean vip) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.duration = duration;
        this.coverUrl = coverUrl;
        this.coverPath = coverPath;
        this.favorite = favorite;
        this.unavailable = unavailable;
        this.vip = vip;
    }
}
