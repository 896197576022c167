// Stand-in for Guava's ImmutableList.Builder (a copy the program carries), written for this program: collects items into a FrozenArrayList.
package unnamed;

import java.util.Arrays;

public final class ListAccumulator {
    private Object[] items = new Object[4];
    private int count;

    public ListAccumulator add(Object item) {
        if (count == items.length) {
            items = Arrays.copyOf(items, count * 2);
        }
        items[count++] = item;
        return this;
    }

    public FrozenArrayList build() {
        return new FrozenArrayList(Arrays.copyOf(items, count), count);
    }
}
