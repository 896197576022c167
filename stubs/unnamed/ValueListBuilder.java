// Stand-in for Guava's ImmutableList.Builder, written for this program (see ValueLists).
package unnamed;

import java.util.ArrayList;

public final class ValueListBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public ValueListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ValueLists build() {
        return new ValueLists(items.toArray());
    }
}
