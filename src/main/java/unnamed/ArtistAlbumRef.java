package unnamed;

/** A reference to an artist or an album of the library: its kind, id and name. */
public final class ArtistAlbumRef {
    public final RefKind kind;
    public final int key;
    public final String title;

    public ArtistAlbumRef(RefKind kind, int key, String title) {
        this.kind = kind;
        this.key = key;
        this.title = title;
    }
}
