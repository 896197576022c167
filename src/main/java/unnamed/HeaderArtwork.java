package unnamed;

/** The artwork of a list screen's header: an image uri or url, a cache key, and the title it stands for. */
public final class HeaderArtwork {
    public final String uri;
    public final String key;
    public final String title;

    public HeaderArtwork(String uri, String key, String title) {
        this.uri = uri;
        this.key = key;
        this.title = title;
    }
}
