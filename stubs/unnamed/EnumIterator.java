// Stand-in for kotlin-stdlib's list iterator as R8 left it, written for this program: walks a list
// in order (kind 0).
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class EnumIterator implements Iterator {
    private final List list;
    private int index;
    public final byte kind;

    public EnumIterator(List list, byte kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        return list.get(index++);
    }
}
