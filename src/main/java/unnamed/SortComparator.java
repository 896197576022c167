package unnamed;

import java.util.Comparator;

/**
 * Comparators that R8 merged into one class; kind picks the order. 23 and 24: listed folders
 * (RemoteEntry, SMB and WebDAV) by name, 27: share names; both case-insensitive.
 */
public final class SortComparator implements Comparator {
    public final byte kind;

    public SortComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 23:
            case 24:
                return String.CASE_INSENSITIVE_ORDER.compare(((RemoteEntry) first).name, ((RemoteEntry) second).name);
            default:
                return String.CASE_INSENSITIVE_ORDER.compare((String) first, (String) second);
        }
    }
}
