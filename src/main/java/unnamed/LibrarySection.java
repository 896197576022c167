package unnamed;

/**
 * The library views a section shortcut or a detail can open.
 */
public enum LibrarySection
{
    Songs, Albums, Artists, Favorites, Recent;
}
