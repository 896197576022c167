package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The SearchFields of a song list item: title, artist and album, its duration in seconds and the
 * time it was added.
 */
public final class SortDefaults {
    public static final Function1 DEFAULT = item -> {
        SongEntity2 song = (SongEntity2) item;
        return new SearchFields(song.title, song.artist, song.album, song.durationSeconds, song.dateAdded);
    };

    private SortDefaults() {
    }
}
