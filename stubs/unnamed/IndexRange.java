// Stand-in for Kotlin's IntRange as the copied code names it, written for this program: first to
// last, both included.
package unnamed;

import java.util.AbstractCollection;

public class IndexRange extends AbstractCollection<Integer> {
    public final int first;
    public final int last;

    public IndexRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public RangeIterator iterator() {
        return new RangeIterator(first, last);
    }

    @Override
    public int size() {
        return last < first ? 0 : last - first + 1;
    }
}
