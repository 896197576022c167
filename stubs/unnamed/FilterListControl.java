// Stand-in for Guava's UnmodifiableListIterator, written for this program (see ValueLists).
package unnamed;

import java.util.NoSuchElementException;

/**
 * Unlike Guava's UnmodifiableListIterator, this stub has no ListIterator methods for walking
 * backwards.
 */
public final class FilterListControl {
    private final ValueLists list;
    private int index;

    FilterListControl(ValueLists list, int index) {
        this.list = list;
        this.index = index;
    }

    public boolean hasNext() {
        return index < list.size();
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
