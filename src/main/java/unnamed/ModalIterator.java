package unnamed;

import java.util.Iterator;

/**
 * Mode 0 skips the first {@code count} elements, mode 1 pairs each element with its index,
 * mode 2 yields at most {@code count} elements.
 */
public final class ModalIterator implements Iterator<Object>, IteratorMarker
{
    public final byte mode;
    public final Iterator iterator;
    public int count;

    public ModalIterator(final CountedIterable iterable) {
        this.mode = 2;
        this.count = iterable.count;
        this.iterator = iterable.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        final byte mode = this.mode;
        final Iterator iterator = this.iterator;
        switch (mode) {
            case 0: {
                while (this.count > 0 && iterator.hasNext()) {
                    iterator.next();
                    --this.count;
                }
                return iterator.hasNext();
            }
            case 1: {
                return iterator.hasNext();
            }
            default: {
                return this.count > 0 && iterator.hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        final byte mode = this.mode;
        final Iterator iterator = this.iterator;
        switch (mode) {
            case 0: {
                while (this.count > 0 && iterator.hasNext()) {
                    iterator.next();
                    --this.count;
                }
                return iterator.next();
            }
            case 1: {
                final int index = this.count;
                this.count = index + 1;
                if (index < 0) {
                    CommonUtils.throwIndexOverflow();
                    throw null;
                }
                return new IndexedItem(index, iterator.next());
            }
            default: {
                final int remaining = this.count;
                Object next;
                if (remaining != 0) {
                    this.count = remaining - 1;
                    next = iterator.next();
                }
                else {
                    Unreachable.noSuchElement();
                    next = null;
                }
                return next;
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 1: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }

    public ModalIterator(final Iterator iterator) {
        this.mode = 1;
        this.iterator = iterator;
    }

    public ModalIterator(final SkippingIterable iterable) {
        this.mode = 0;
        this.iterator = iterable.source.iterator();
        this.count = iterable.count;
    }
}
