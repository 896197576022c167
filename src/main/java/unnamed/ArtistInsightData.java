package unnamed;

import java.util.List;

/** The top five artists (ArtistEntry) and the summed count of all the others. */
public final class ArtistInsightData {
    public final int otherPlays;
    public final List topArtists;

    public ArtistInsightData(int otherPlays, List topArtists) {
        this.otherPlays = otherPlays;
        this.topArtists = topArtists;
    }
}
