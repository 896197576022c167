// Stand-in for media3's Metadata, written for this program: an immutable array of entries.
package unnamed;

import java.util.Arrays;

public class FilterSet {
    public final CaptureFilter[] filters;

    public FilterSet(CaptureFilter... filters) {
        this.filters = filters;
    }

    /** copyWithAppendedEntries(entry) */
    public FilterSet plus(CaptureFilter filter) {
        CaptureFilter[] all = Arrays.copyOf(filters, filters.length + 1);
        all[filters.length] = filter;
        return new FilterSet(all);
    }

    /** copyWithAppendedEntriesFrom(other); a null other gives this set. */
    public FilterSet plusAll(FilterSet other) {
        if (other == null) {
            return this;
        }
        CaptureFilter[] all = Arrays.copyOf(filters, filters.length + other.filters.length);
        System.arraycopy(other.filters, 0, all, filters.length, other.filters.length);
        return new FilterSet(all);
    }
}
