package unnamed;

/**
 * What filterAndSort reads from a list item: three texts a search matches (title, artist, album)
 * and the numbers it sorts by.
 */
public final class SearchFields {
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;
    public final long duration;
    public final long dateAdded;

    public SearchFields(String primaryText, String secondaryText, String tertiaryText, long duration, long dateAdded) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.duration = duration;
        this.dateAdded = dateAdded;
    }
}
