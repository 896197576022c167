package unnamed;

import java.util.Comparator;

/** Comparators that R8 merged into one class; kind picks the order. 27: share names, case-insensitive. */
public final class SortComparator implements Comparator {
    public final byte kind;

    public SortComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            default:
                return String.CASE_INSENSITIVE_ORDER.compare((String) first, (String) second);
        }
    }
}
