package unnamed;

/**
 * Orders of the song lists; their labels are picked by ordinal (LibraryComponentsKt.sortLabelRes),
 * and the last two sort descending by default.
 */
public enum SortOrder {
    Title,
    Artist,
    Album,
    Duration,
    DateAdded;

    /** The entries in declaration order, as the sort menus walk them. */
    public static final EnumList ENTRIES = new EnumList(values());
}
