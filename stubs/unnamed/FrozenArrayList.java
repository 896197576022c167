// Stand-in for Guava's RegularImmutableList (a copy the program carries), written for this program: a read-only list over an array.
package unnamed;

public final class FrozenArrayList extends FrozenList {
    public final Object[] items;
    public final int count;

    public FrozenArrayList(Object[] items, int count) {
        this.items = items;
        this.count = count;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index " + index + " of " + count);
        }
        return items[index];
    }

    @Override
    public int size() {
        return count;
    }
}
