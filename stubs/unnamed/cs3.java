// Stand-in, written for this program, for the Guava class that R8 named cs3 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: ImmutableList (u the empty list).
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class cs3 extends AbstractList {
    public static final cs3 u = new cs3(Collections.emptyList());
    private final List items;

    cs3(List items) {
        this.items = new ArrayList(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
