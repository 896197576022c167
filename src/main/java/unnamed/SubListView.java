/*
 * Read-only, random-access window over a range of another BaseList. The view stores only the
 * range, so it reads from the source list and does not copy elements.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends BaseList implements RandomAccess {
    public final BaseList source;
    public final int offset;
    public final int size;

    public SubListView(BaseList list, int offset, int toIndex) {
        super(0);
        source = list;
        this.offset = offset;
        // Checks the range against the source list's size at creation time; later size changes in
        // the source are not rechecked.
        Flows.checkRange(offset, toIndex, list.size());
        this.size = toIndex - offset;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object get(int i) {
        int size2 = this.size;
        // Indexes outside 0..size-1 are reported through ErrorReporter instead of reaching the
        // source list.
        if (i >= 0 && i < size2) {
            return this.source.get(this.offset + i);
        }
        ErrorReporter.fail(IntHashMixer.formatOutOfBounds(i, size2, "index: ", ", size: "));
        return null;
    }

    @Override
    public final List subList(int i, int i2) {
        // Bounds are checked against this view's size, then moved onto the source list so that
        // nested views never stack. For example, with offset 2, subList(1, 3) becomes source
        // indexes 3..5, a size of 2.
        Flows.checkRange(i, i2, this.size);
        int i3 = this.offset;
        return new SubListView(source, i + i3, i3 + i2);
    }
}
