package unnamed;

import java.util.Arrays;

/**
 * Growable array of longs whose mode is fixed at construction. Mode 0 appends freely; any other
 * mode skips values already present.
 */
public final class LongList
{
    public final byte mType;
    public int size;
    public long[] data;

    public LongList(final int capacity)
    {
        this.mType = 0;
        this.data  = new long[capacity];
    }

    public LongList()
    {
        this.mType = 1;
    }

    public final void add(final long value)
    {
        switch(this.mType) {
            case 0:
                // Doubles the array when it is full; a capacity of 4 grows to 8 on the fifth add.
                if (this.size == this.data.length) {
                    this.data = Arrays.copyOf(this.data, this.size * 2);
                }

                this.data[(this.size++ | 0)] = value;
                break;
            default:
                // The duplicate check is a linear scan, so each add in this mode costs time
                // proportional to size.
                if (!contains(value)) {
                    if (this.size >= this.data.length) {
                        this.data = Arrays.copyOf(this.data,
                                                  Math.max(this.size + 1, this.data.length * 2));
                    }

                    this.data[this.size] = value;
                    if (this.size >= this.size) this.size++;
                }
                break;
        }
    }

    /**
     * Appends without any duplicate check in either mode. The array grows to at least the needed
     * size: with size 3 and length 4, adding 6 values gives length 9.
     */
    public void addAll(final long[] arr)
    {
        final int new_size = this.size + arr.length;

        if (new_size > this.data.length) {
            this.data = Arrays.copyOf(this.data,
                                      Math.max(this.data.length * 2, new_size));
        }

        System.arraycopy(arr, 0, this.data, this.size, arr.length);

        this.size = new_size;
    }

    public boolean contains(final long value)
    {
        for (int i = 0; i < this.size; i++) {
            if (this.data[i] == value) return true;
        }

        return false;
    }

    public long get(final int index)
    {
        // Bounds are checked against size, not against array capacity.
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Invalid index " + index +
                                                    ", size is " + this.size);
        }

        return this.data[index];
    }

    /**
     * Removes only the first match and shifts later items left, keeping their order. A value that
     * is absent leaves the list unchanged.
     */
    public void remove(final long value)
    {
        for (int i = 0; i < this.size; i++) {
            if (value != this.data[i]) continue;

            final int last = this.size - 1;
            for (; i < last; i++) {
                this.data[i] = this.data[i + 1];
            }

            this.size--;
            break;
        }
    }
}
