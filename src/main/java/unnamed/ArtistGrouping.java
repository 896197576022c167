/*
 * Groups the local songs' summaries by artist for Kotlin's Grouping operations: sourceIterator
 * walks the stats list and keyOf gives each element's artist as its key.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.Grouping;

/** groupingBy { it.artist } over the local songs' summaries (SongSummary). */
public final class ArtistGrouping implements Grouping {
    public final List stats;

    public ArtistGrouping(List stats) {
        this.stats = stats;
    }

    @Override
    public Iterator sourceIterator() {
        return this.stats.iterator();
    }

    @Override
    public Object keyOf(Object element) {
        // Each element of stats must be a SongSummary, or this cast throws.
        return ((SongSummary) element).artist;
    }
}
