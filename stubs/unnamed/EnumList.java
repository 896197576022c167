// Stand-in for kotlin-stdlib's EnumEntries list, written for this program: an enum's entries in order.
package unnamed;

import java.util.AbstractList;

public final class EnumList extends AbstractList {
    private final Object[] entries;

    public EnumList(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
