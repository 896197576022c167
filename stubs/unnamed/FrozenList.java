// Stand-in for Guava's ImmutableList (a copy the program carries), written for this program: a read-only list and its builder.
package unnamed;

import java.util.AbstractList;

public abstract class FrozenList extends AbstractList {
    public static ListAccumulator builder() {
        return new ListAccumulator();
    }

    public static FrozenArrayList fromArray(int count, Object[] items) {
        return new FrozenArrayList(java.util.Arrays.copyOf(items, count), count);
    }

    public static FrozenArrayList of(Object item) {
        return new FrozenArrayList(new Object[]{item}, 1);
    }
}
