// Stand-in for Kotlin's IntIterator over an int range, written for this program (see IndexRange).
package unnamed;

import java.util.NoSuchElementException;

public class RangeIterator extends IteratorMarker {
    private final int last;
    private int next;

    public RangeIterator(int first, int last) {
        this.next = first;
        this.last = last;
        this.hasNext = first <= last;
    }

    public int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
