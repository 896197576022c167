// Stand-in for Guava's ImmutableList as the copied media3 helpers in AppUtils name it, written for
// this program: a fixed list with of, builder and listIterator.
package unnamed;

import java.util.Arrays;

public final class ValueLists {
    final Object[] items;

    ValueLists(Object[] items) {
        this.items = items;
    }

    public static ValueLists of(Object... items) {
        return new ValueLists(items.clone());
    }

    public static ValueListBuilder builder() {
        return new ValueListBuilder();
    }

    public int size() {
        return items.length;
    }

    public Object get(int index) {
        return items[index];
    }

    public FilterListControl listIterator(int index) {
        return new FilterListControl(this, index);
    }

    @Override
    public String toString() {
        return Arrays.toString(items);
    }
}
