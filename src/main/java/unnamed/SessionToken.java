package unnamed;

/** The song a song menu or a share acts on: its title and its artist. */
public final class SessionToken {
    public final String title;
    public final ArtistEntity artistInfo;

    public SessionToken(String title, ArtistEntity artistInfo) {
        this.title = title;
        this.artistInfo = artistInfo;
    }
}
