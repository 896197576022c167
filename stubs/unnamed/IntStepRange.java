// Stand-in for Kotlin's IntProgression (first, last, step), written for this program under the name
// ActivityReportBuilder uses; its iterator is a RangeIterator whose hasNext is a field, as the copied
// code reads it.
package unnamed;

import java.util.Iterator;

public final class IntStepRange implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntStepRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new RangeIterator(first, first) {
            private int next = first;

            {
                hasNext = step > 0 ? first <= last : first >= last;
            }

            @Override
            public int nextInt() {
                if (!hasNext) {
                    throw new java.util.NoSuchElementException();
                }
                int value = next;
                if (value == last) {
                    hasNext = false;
                } else {
                    next += step;
                    if (step > 0 ? next > last : next < last) {
                        hasNext = false;
                    }
                }
                return value;
            }

            @Override
            public Integer next() {
                return nextInt();
            }
        };
    }
}
