package unnamed;

/** One of the top artists of the overview: its name and how many local songs it has. */
public final class ArtistEntry {
    public final int playCount;
    public final String name;

    public ArtistEntry(int playCount, String name) {
        this.playCount = playCount;
        this.name = name;
    }
}
